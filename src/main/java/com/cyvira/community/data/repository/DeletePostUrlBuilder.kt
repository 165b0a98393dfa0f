/*
 * Sets HTTPS, a fixed host and the given path segments on the first builder, adding the segments
 * after any path it already has.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.URLProtocol

class DeletePostUrlBuilder(
    private val pathSegments: List<String>,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        urlBuilder: URLBuilder,
        other: URLBuilder,
    ) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = "api.community.example"
        urlBuilder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
