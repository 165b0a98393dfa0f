/*
 * Points a URLBuilder at HTTPS on the fixed API host and appends the given path segments.
 */
package com.cyvira.community.create.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class EditPostUrlBuilder(
    val urlSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        builder: URLBuilder,
        context: URLBuilder
    ) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.example"
        // Each list entry becomes one path segment after any existing path. An empty list leaves
        // the path unchanged.
        builder.appendPathSegments(*urlSegments.toTypedArray())
    }
}
