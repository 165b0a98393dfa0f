/*
 * Sets HTTPS, the community API host and the given path segments on the first URLBuilder passed to
 * this two-argument function value.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class SharePostUrlAction(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, urlBuilder: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.community.example"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
