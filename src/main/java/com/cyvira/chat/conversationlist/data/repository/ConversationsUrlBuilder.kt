/*
 * Sets a Ktor URL builder to HTTPS on a fixed host and takes its path from the given segments.
 * Only the first builder argument is changed.
 */
package com.cyvira.chat.conversationlist.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

internal class ConversationsUrlBuilder(
    val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {

    override operator fun invoke(urlBuilder: URLBuilder, builder: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = "connect-api.service.example"
        urlBuilder.path(*pathSegments.toTypedArray())
    }
}
