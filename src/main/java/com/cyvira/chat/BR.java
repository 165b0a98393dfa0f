package com.cyvira.chat;

/**
 * Empty holder class with no bindable property ids declared here.
 */
public class BR {
}
