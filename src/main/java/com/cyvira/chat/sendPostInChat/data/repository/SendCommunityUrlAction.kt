/*
 * A reusable URL block that points a builder at the HTTPS chat host and appends the given path
 * segments in list order.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class SendCommunityUrlAction(val pathSegments: List<String>): (URLBuilder, URLBuilder) -> Unit {
    /**
     * Only the first builder is modified; the second argument is never used.
     */
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        val urlBuilder = p1
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = "connect-api.chatservice.example"
        // Append each path segment
        urlBuilder.appendPathSegments(*pathSegments.toTypedArray())
    }

}
