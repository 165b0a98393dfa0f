/*
 * Points the URL at HTTPS on the fixed host and appends the given path segments.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.URLProtocol

class AddReplyUrlBlock(
    private val pathSegments: List<String>,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * The second builder argument is not used.
     */
    override fun invoke(builder: URLBuilder, current: URLBuilder) : Unit {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "backend.example"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
