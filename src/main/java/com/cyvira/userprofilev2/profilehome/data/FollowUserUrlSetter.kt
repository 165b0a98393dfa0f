/*
 * Points a Ktor URLBuilder at a fixed HTTPS host and the path segments given to the constructor.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

internal class FollowUserUrlSetter(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "leaderboard.api.example"
        // Replaces the builder's existing path with these segments, each path-encoded, in list
        // order.
        builder.path(*pathSegments.toTypedArray())
    }
}
