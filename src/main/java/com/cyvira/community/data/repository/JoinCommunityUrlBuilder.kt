/*
 * Ktor URL block that sets HTTPS and the fixed backend host, then appends the given segments in
 * list order; the second URLBuilder argument is not read.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class JoinCommunityUrlBuilder constructor(
    private val pathSegments: List<String>,
) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "community-backend.example"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
