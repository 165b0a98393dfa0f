package com.cyvira.android;

/**
 * Empty holder class with no bindable property ids declared in this module.
 */
public class BR {
}
