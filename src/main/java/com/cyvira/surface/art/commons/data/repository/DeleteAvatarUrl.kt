/*
 * Configures a Ktor request URL with HTTPS, a fixed host and the given path segments.
 */
package com.cyvira.surface.art.commons.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

private class DeleteAvatarUrl(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, ctx: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.example"
        // The segments go after any path the builder already holds, in list order.
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
