/*
 * Acts as a Ktor URL block that forces HTTPS, sets a fixed host and appends the given segments to
 * the builder's path.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

/**
 * Custom path builder for the fetch profile info API.
 */
class FetchProfileInfoPathBuilder(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.apply {
            protocol = URLProtocol.HTTPS
            host = "leaderboard.api.example"
            // The spread turns the list into varargs, so segments are added in list order.
            appendPathSegments(*pathSegments.toTypedArray())
        }
    }
}
