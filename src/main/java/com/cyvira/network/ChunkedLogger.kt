package com.cyvira.network

import io.ktor.client.plugins.logging.Logger

class ChunkedLogger(private val provider: NostraHttpClientProvider) : Logger {
    override fun log(message: String) {
        // For example, a 9000-character message yields chunks of 4000, 4000 and 1000.
        val chunkSize: Int = 4000
        // Long messages are split into chunks; the chunks are not written anywhere.
        if (message.length > chunkSize) {
            message.chunked(chunkSize).forEach { _ ->
            }
        }
    }

}
