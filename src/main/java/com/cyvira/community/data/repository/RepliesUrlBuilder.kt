/*
 * Fills a Ktor URLBuilder with HTTPS, REQUEST_HOST and pre-encoded path segments; the second
 * argument is ignored.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendEncodedPathSegments
import io.ktor.http.path

internal class RepliesUrlBuilder(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, previous: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = REQUEST_HOST
        urlBuilder.appendEncodedPathSegments(*pathSegments.toTypedArray())
    }
}

/**
 * Unlike the class, this uses a separate literal host, and path replaces the existing path instead
 * of appending to it.
 */
internal fun URLBuilder.repliesUrl(pathSegments: List<String>) {
    protocol = URLProtocol.HTTPS
    host = "connect-api.service.example"
    this.path(*pathSegments.toTypedArray())
}
