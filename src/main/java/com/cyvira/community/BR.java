package com.cyvira.community;

/**
 * Empty binding-resource class; it declares no ids.
 */
public class BR {}
