package com.cyvira.common;

/**
 * Holds no binding variable ids; only the "_all" entry at index 0 exists in this module.
 */
public class BR {
}
