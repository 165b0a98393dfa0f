package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class SendPostRecommendationsUrlBuilder(private val pathSegments: List<String>) :
    (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(block: URLBuilder, current: URLBuilder) {
        block.protocol = URLProtocol.HTTPS
        block.host = "chat.backend.example"
        // Segments go after any path already present on block.
        block.appendPathSegments(*pathSegments.toTypedArray())
    }
}
