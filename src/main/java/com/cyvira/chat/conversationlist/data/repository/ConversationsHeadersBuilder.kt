/*
 * Adds a JSON content type and then each caller-supplied header to a Ktor header builder. Because
 * append adds values rather than replacing them, a caller's Content-Type sits beside the default.
 */
package com.cyvira.chat.conversationlist.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class ConversationsHeadersBuilder(
    val headers: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.apply {
            append(HttpHeaders.ContentType, "application/json") // Ensure JSON content type
            headers.forEach { (key, value) ->
                append(key, value)
            }
        }
    }
}
