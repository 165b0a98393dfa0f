/*
 * Describes one download by its type, a changeable file name and an event flag.
 */
package com.dralanix.uniwebview

data class DownloadTask(
    val downloadType: DownloadType,
    var fileName: String,
    val shouldSendEvent: Boolean
) {
    /**
     * Gives the URL of either download type.
     */
    val targetName: String
        get() = when (downloadType) {
            is FileDownloadType -> downloadType.url
            is DataUrlType -> downloadType.url
        }
}
