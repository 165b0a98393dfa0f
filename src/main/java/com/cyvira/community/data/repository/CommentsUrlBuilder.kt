package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

/**
 * URL Path Builder
 * 
 * Configures protocol, host, and path segments for the HTTP request.
 */
class CommentsUrlBuilder(
    val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Only the first builder is configured; the second argument is ignored.
     */
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.example"
        // Segments are passed in list order; an empty list sets no segments.
        builder.path(*pathSegments.toTypedArray())
    }
}
