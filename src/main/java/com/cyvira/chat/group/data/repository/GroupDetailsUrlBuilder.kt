package com.cyvira.chat.group.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

/**
 * Builds the URL of the multipart group details update request.
 */
class GroupDetailsUrlBuilder(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Only the first builder is changed; the second argument is ignored.
     */
    override fun invoke(request: URLBuilder, url: URLBuilder) {
        request.protocol = URLProtocol.HTTPS
        request.host = "chat-api.example"
        // Segments are appended in list order after the fixed HTTPS host.
        request.appendPathSegments(*pathSegments.toTypedArray())
    }
}
