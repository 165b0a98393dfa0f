/*
 * Sets HTTPS, the fixed connect-api host and the given path segments on a URL builder, so it can
 * serve as a url block.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class FetchThreadsUrlBuilder(
    val pathSegments: List<String>
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = "connect-api.example"
        // The list is spread as varargs, so each element becomes one path segment.
        urlBuilder.path(*pathSegments.toTypedArray())
    }
}
