package com.cyvira.play.gamedetails.presentation

/**
 * Builds a URL to open a specific Android application in the Google Play Store.
 *
 * @param packageName The package name of the Android application (e.g., "com.facebook.katana" for Facebook).
 * @return A [String] representing the Play Store URL for the given package name.
 */
fun buildPlayStoreUrl(packageName: String) =
    "https://play.google.com/store/apps/details?id=$packageName"

/**
 * Deeplink that opens the given game's page; a full URL is used as it is, a bare game id is
 * turned into the app's game details link.
 */
fun buildGameDeeplink(gameIdOrUrl: String): String =
    if (gameIdOrUrl.contains("://")) gameIdOrUrl else "nostra://game-details?gameId=$gameIdOrUrl"

/**
 * Opens [url] with whichever app handles it; returns false when none does.
 */
fun android.content.Context.openDeeplink(url: String): Boolean =
    try {
        startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        true
    } catch (e: android.content.ActivityNotFoundException) {
        false
    }

/**
 * Card size in dp (width to height) for media of this orientation: the orientation's aspect ratio
 * at a fixed card width.
 */
fun com.cyvira.common.utils.Constants.ContentSize.dimensions(): Pair<Int, Int> {
    val width = when (this) {
        com.cyvira.common.utils.Constants.ContentSize.LANDSCAPE -> 280
        com.cyvira.common.utils.Constants.ContentSize.SQUARE -> 180
        com.cyvira.common.utils.Constants.ContentSize.PORTRAIT -> 160
        com.cyvira.common.utils.Constants.ContentSize.WIDE -> 300
    }
    val (w, h) = ratio.split(":").map { it.toInt() }
    return width to (width * h / w)
}
