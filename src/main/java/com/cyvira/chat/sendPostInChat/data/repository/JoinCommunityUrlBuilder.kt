/*
 * URL-setting function object that forces HTTPS and a fixed host on the first URLBuilder, then
 * appends the given path segments after any existing path.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

private class JoinCommunityUrlBuilder(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.chat.example"
        builder.appendPathSegments(pathSegments)
    }
}
