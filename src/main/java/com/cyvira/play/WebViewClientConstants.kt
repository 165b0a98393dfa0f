/*
 * Declares a singleton object with no members.
 */
package com.cyvira.play

object WebViewClientConstants
