/*
 * Supplies a Ktor URL-building callback that points the request at a fixed HTTPS host and appends
 * the stored path segments.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import kotlin.jvm.functions.Function2

@Suppress(names = ["FunctionName"])
class FollowUserPathSegments(
    private val pathSegments: List<String>
) : Function2<URLBuilder, URLBuilder, Unit> {

    override fun invoke(urlBuilder: URLBuilder, pathSegmentsValue: URLBuilder) {
        urlBuilder.apply {
            protocol = URLProtocol.HTTPS
            host = "leaderboard.api.platform.example"
            // Segments are added after any path the builder already has, in list order.
            appendPathSegments(*this@FollowUserPathSegments.pathSegments.toTypedArray())
        }
    }
}
