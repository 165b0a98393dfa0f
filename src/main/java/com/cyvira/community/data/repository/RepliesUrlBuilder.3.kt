/*
 * Sets HTTPS and the fixed host, then appends the given segments. Ktor splits a segment containing
 * '/', so "api/v2/x" adds three segments. The second argument is not read.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

// URL block of the replies request.
class RepliesUrlBuilder constructor(
    private val pathSegments: List<String>,
) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "community-backend.example"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
