/*
 * Adds a JSON Content-Type header to a request, then appends each caller-supplied header in map
 * order; appending adds values rather than replacing existing ones.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class SendPostDetailsHeadersBlock(
    private val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.ContentType, "application/json")
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
