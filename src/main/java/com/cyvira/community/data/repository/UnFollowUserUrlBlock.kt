/*
 * Sets a Ktor URL to HTTPS on a fixed host and takes its path from the given segments.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

internal class UnFollowUserUrlBlock(private val pathSegments: List<String>) :
    (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, urlBuilder: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "leaderboard.api.example"
        // Replaces any existing path with these segments, in list order.
        builder.path(*pathSegments.toTypedArray())
    }
}
