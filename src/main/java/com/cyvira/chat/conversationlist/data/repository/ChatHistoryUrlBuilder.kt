/*
 * Points the request URL at the API host over HTTPS and appends the path segments; Ktor passes one
 * URLBuilder as both arguments.
 */
package com.cyvira.chat.conversationlist.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class ChatHistoryUrlBuilder(private val pathSegments: List<String>) :
    Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, url2: URLBuilder) {
        url.protocol = URLProtocol.HTTPS
        url.host = "connect-api.example"
        url.appendPathSegments(*pathSegments.toTypedArray())
    }

}
