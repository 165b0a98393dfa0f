/*
 * Configures the receiver URL builder for HTTPS on the fixed API host, then appends each path
 * segment in the order given.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class PathSegmentsUrlBlock(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        builder.host = "connect-api.service.example"
        builder.protocol = URLProtocol.HTTPS
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
