/*
 * Configures a request URL as HTTPS to a fixed leaderboard host, with the path segments given at
 * construction.
 */
package com.cyvira.surface.art.commons.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

internal class UpdateProfilePictureUrlBlock(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, urlBuilder: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "leaderboard.api.backend.example"
        // Each list entry becomes its own path segment.
        builder.path(*pathSegments.toTypedArray())
    }
}
