/*
 * Points a request URL at HTTPS on a fixed host and appends the given path segments after any path
 * already in the builder.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class SendPostDetailsUrlBlock(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, previous: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.example"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
