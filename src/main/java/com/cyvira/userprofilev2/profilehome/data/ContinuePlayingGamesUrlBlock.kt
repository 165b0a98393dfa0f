/*
 * Builds a Ktor URL block that forces HTTPS on a fixed host and appends the given path segments in
 * list order.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class ContinuePlayingGamesUrlBlock(val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.selrofen.com"
        // Segments go after any already on the builder, e.g. ["a", "b"] adds /a/b.
        builder.appendPathSegments(pathSegments)
    }
}
