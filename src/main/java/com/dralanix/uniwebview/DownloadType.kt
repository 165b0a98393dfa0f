package com.dralanix.uniwebview

/**
 * What a download fetches: a file at a URL, or the bytes of a data: URL.
 */
sealed class DownloadType

/**
 * A file at [url], fetched by the system download manager.
 */
data class FileDownloadType(val url: String, val userAgent: String?, val mimeType: String?) : DownloadType()
