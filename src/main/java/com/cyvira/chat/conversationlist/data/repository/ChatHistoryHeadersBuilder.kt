/*
 * Supplies the header block for the chat-history request: Content-Type application/json first,
 * then each caller header.
 */
package com.cyvira.chat.conversationlist.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class ChatHistoryHeadersBuilder(private val headers: Map<String, String>) :
    Function1<HeadersBuilder, Unit> {
    override fun invoke(builder: HeadersBuilder) {
        val defaultHeaders = mapOf(HttpHeaders.ContentType to "application/json").entries.iterator()
        while (defaultHeaders.hasNext()) {
            val entry = defaultHeaders.next() as Map.Entry<*, *>
            builder.append(name = entry.key as String, value = entry.value as String)
        }
        // append adds values, so a caller Content-Type yields a second value instead of replacing
        // the default.
        headers.forEach { builder.append(name = it.key, value = it.value) }
    }

}
