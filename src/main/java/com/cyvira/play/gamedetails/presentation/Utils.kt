package com.cyvira.play.gamedetails.presentation

/**
 * Builds a URL to open a specific Android application in the Google Play Store.
 *
 * @param packageName The package name of the Android application (e.g., "com.facebook.katana" for Facebook).
 * @return A [String] representing the Play Store URL for the given package name.
 */
fun buildPlayStoreUrl(packageName: String) =
    "https://play.google.com/store/apps/details?id=$packageName"
