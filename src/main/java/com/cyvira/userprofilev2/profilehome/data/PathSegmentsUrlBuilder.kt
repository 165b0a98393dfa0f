/*
 * Fills in a request URL as the block handed to Ktor, with HTTPS on a fixed host.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class PathSegmentsUrlBuilder(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        requestBuilder: URLBuilder,
        nostraUrlBuilder: URLBuilder,
    ) {
        requestBuilder.apply {
            protocol = URLProtocol.HTTPS
            host = "leaderboard.api.example"

            // The spread passes each list element as its own segment, in list order, after any
            // path already present.
            appendPathSegments(*this@PathSegmentsUrlBuilder.pathSegments.toTypedArray())
        }
    }
}
