/*
 * URL callback for the SurfaceArtPost request: sets HTTPS and the same fixed host as the
 * age-restriction builder, then appends the given path segments.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class SurfaceArtPostUrlBuilder(private val pathSegments: List<String>) :
    (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, current: URLBuilder) {
        with(urlBuilder) {
            protocol = URLProtocol.HTTPS
            host = "connect-api.selrofen.com"
            appendPathSegments(*this@SurfaceArtPostUrlBuilder.pathSegments.toTypedArray())
        }
    }
}
