/*
 * Fills in the request URL with the HTTPS scheme and a fixed host, then appends the given path
 * segments in list order to the builder's path.
 */
package com.cyvira.chat.conversationlist.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class UrlPathConfigurator(
    val pathSegments: List<String>
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.protocol = URLProtocol.HTTPS
        p1.host = "connect-api.chat-service.example"
        p1.appendPathSegments(*pathSegments.toTypedArray())
    }
}
