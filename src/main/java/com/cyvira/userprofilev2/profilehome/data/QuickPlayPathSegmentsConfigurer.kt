/*
 * Sets HTTPS, the host and the given path segments on the request URL, serving as the url block of
 * QuickPlayContinuePlayingGamesRequest.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.URLProtocol

internal class QuickPlayPathSegmentsConfigurer(private val pathSegments: List<String>) :
    (URLBuilder, URLBuilder) -> Unit {

    /**
     * Ktor calls this block with the same URLBuilder as receiver and argument, so current is
     * unused.
     */
    override fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.selrofen.com"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
