/*
 * Prints upload progress as bytes sent out of the total content length.
 */
package com.cyvira.surface.art.commons.data.repository

class UploadProgressCallback {
    suspend fun invoke(bytesSent: Long, contentLength: Long) {
        println("Sent $bytesSent bytes from $contentLength")
    }
}
