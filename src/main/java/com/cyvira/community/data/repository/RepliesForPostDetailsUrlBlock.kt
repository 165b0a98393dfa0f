/*
 * Configures a Ktor URL to use HTTPS on a fixed host and appends the given path segments.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class RepliesForPostDetailsUrlBlock(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(urlBuilder: URLBuilder, nextUrlBuilder: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = "api.community.example"
        // The list is spread so that each element becomes its own segment, in list order.
        urlBuilder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
