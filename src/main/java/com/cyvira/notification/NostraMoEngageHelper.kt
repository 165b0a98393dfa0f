/*
 * Declares a class with only an empty companion object.
 */
package com.cyvira.notification

class NostraMoEngageHelper {
    companion object
}
