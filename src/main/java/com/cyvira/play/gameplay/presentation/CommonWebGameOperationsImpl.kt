/*
 * Checks for web game pages that read flags from comma-separated text or from a URL's query
 * parameters. Each method catches any exception, prints it, reports it to Sentry and returns
 * false.
 */
package com.cyvira.play.gameplay.presentation

import android.net.Uri
import io.sentry.Sentry

class CommonWebGameOperationsImpl : ICommonWebGameOperations {
    override fun containsAnyOf(text: String?): Boolean {
        try {
            // The !! makes null text throw, and the catch turns that into false; otherwise every
            // comma-separated piece is taken from the text itself.
            return text?.split(",")!!.any {
                text.contains(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
        return false
    }
    override fun shouldOpenNewWindow(url: String): Boolean {
        try {
            if (Uri.parse(url).getQueryParameter("openPSLinkNewWindow")?.toBoolean() == true) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
        return false
    }

    override fun shouldOverrideNewWindowLoad(url: String): Boolean {
        try {
            // A missing parameter gives null, and the nullable toBoolean yields true only for
            // "true" in any letter case.
            if (Uri.parse(url).getQueryParameter("overrideNewWindowLoad").toBoolean()  == true) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Sentry.captureException(e)
        }
        return false
    }
}
