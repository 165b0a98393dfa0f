/*
 * Sets HTTPS and a fixed host on the first URLBuilder, then appends the stored segments to it in
 * order as separate path segments.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class QuickPlayVideosUrlBuilder(private val segments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.selrofen.com"
        builder.appendPathSegments(*segments.toTypedArray())
    }
}
