package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendEncodedPathSegments

internal class RepliesUrlBuilder(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, previous: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = REQUEST_HOST
        // Segments are appended as already encoded, so they must be percent-encoded beforehand.
        urlBuilder.appendEncodedPathSegments(*pathSegments.toTypedArray())
    }
}
