/*
 * Points a Ktor URL at the chat service host over HTTPS and appends the given path segments in
 * order.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal fun URLBuilder.sendPostUrl(pathSegments: List<String>) {
    protocol = URLProtocol.HTTPS
    host = "api.chat-service.example"
    appendPathSegments(*pathSegments.toTypedArray())
}
