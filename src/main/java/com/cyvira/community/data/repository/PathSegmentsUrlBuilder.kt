/*
 * Configures a Ktor URLBuilder as an HTTPS URL on the fixed community host, then appends the given
 * path segments in order.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class PathSegmentsUrlBuilder(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        builder.apply {
            protocol = URLProtocol.HTTPS
            host = "api.community.example"
            // Segments go after any existing path, so ["api", "v2"] on an empty path gives
            // /api/v2.
            appendPathSegments(*this@PathSegmentsUrlBuilder.pathSegments.toTypedArray())
        }
    }
}
