/*
 * Configures a Ktor URLBuilder for HTTPS on the fixed host and appends the given path segments in
 * list order.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class QuickPlayLikedGamesUrlBlock(
    val segments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.apply {
            protocol = URLProtocol.HTTPS
            host = "backend.example"
            appendPathSegments(*segments.toTypedArray())
        }
    }
}
