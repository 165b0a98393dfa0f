package com.cyvira.userprofilev2;

/**
 * Holds no binding ids; the mapper below only knows the "_all" id 0.
 */
public class BR {
}
