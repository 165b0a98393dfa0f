/*
 * A reusable Ktor headers block: it sets a JSON Content-Type, then appends each extra header in
 * the map's iteration order.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class SendCommunityHeadersAction: (HeadersBuilder) -> Unit {
    val extraHeaders:  Map<String, String>
    constructor(extraHeaders : Map<String, String>) {
        this.extraHeaders = extraHeaders
    }

    override fun invoke(p1: HeadersBuilder) {
        val headersBuilder = p1
        // Appending adds values, so an extra Content-Type entry produces a second value rather
        // than overriding this one.
        headersBuilder.append(HttpHeaders.ContentType, "application/json")
        // Add remaining headers
        extraHeaders.forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
    }
}
