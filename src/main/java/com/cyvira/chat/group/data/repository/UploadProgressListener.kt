package com.cyvira.chat.group.data.repository

/**
 * Prints the upload progress of the multipart group details update request.
 */
class UploadProgressListener : suspend (Long, Long) -> Unit {
    /**
     * contentLength is printed as given; no percentage is computed, so a zero length causes no
     * division.
     */
    override suspend fun invoke(bytesSentTotal: Long, contentLength: Long) {
        println("Sent $bytesSentTotal bytes from $contentLength")
    }
}
