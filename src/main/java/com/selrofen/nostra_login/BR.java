package com.selrofen.nostra_login;

/**
 * Empty holder for binding resource ids; this module declares no bindable properties.
 */
public class BR {
}
