/*
 * Joins the four strings in order with no separators. The getClass call throws
 * NullPointerException if the logger is null.
 */
package com.dralanix.uniwebview;

public abstract class StringComposer {
    public static String compose(String functionName, String urlStr, String errorCode, String errorMessage, Logger2 logger) {
        String ret = functionName + urlStr + errorCode + errorMessage;
        logger.getClass();
        return ret;
    }
}
