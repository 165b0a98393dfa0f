/*
 * Sets the first URLBuilder to HTTPS on the fixed chat host and appends the stored path segments
 * in order.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class FetchSendCommunityDetailsUrlBuilder(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.chat.example"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
