/*
 * Builds the reaction request URL for Ktor's url block. It forces HTTPS and the fixed host, then
 * appends each path segment, and ignores the original builder.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class AddReactionUrlConfig(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        builder: URLBuilder,
        original: URLBuilder
    ) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.community.example"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
