/*
 * Sends Ktor's HTTP log output to NostraLogger under one fixed tag, splitting any message longer
 * than 4000 characters into consecutive pieces.
 */
package com.cyvira.network

import com.cyvira.common.NostraLogger
import io.ktor.client.plugins.logging.Logger

class ChunkedLogger(private val provider: NostraHttpClientProvider) : Logger {
    override fun log(message: String) {
        val chunkSize: Int = 4000
        // Logcat truncates long lines, so long messages are written chunk by chunk.
        if (message.length > chunkSize) {
            // A 9000-character message becomes three calls of 4000, 4000 and 1000 characters, in
            // order.
            message.chunked(chunkSize).forEach { chunk ->
                NostraLogger.log(TAG, chunk)
            }
        } else {
            NostraLogger.log(TAG, message)
        }
    }

    private companion object {
        const val TAG = "NostraHttpClientProvider"
    }
}
