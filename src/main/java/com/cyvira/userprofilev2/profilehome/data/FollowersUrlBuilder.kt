/*
 * Points a Ktor URLBuilder at a fixed HTTPS host and appends the given path segments.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

private class FollowersUrlBuilder(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(b: URLBuilder, it: URLBuilder) {
        b.protocol = URLProtocol.HTTPS
        b.host = "scores.backend.example"
        // Each list entry is added after any existing path.
        b.appendPathSegments(*pathSegments.toTypedArray())
    }
}
