package com.cyvira.chat.conversationlist.data.repository

import androidx.credentials.b_2
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * ConversationDetailsHeadersBuilder is responsible for building the headers for conversation details.
 */
class ConversationDetailsHeadersBuilder(private val headers: Map<String, String>) :
    Function1<HeadersBuilder, Unit> {
    override fun invoke(builder: HeadersBuilder) {
        // The JSON Content-Type entries are appended before the caller's headers. append adds
        // values rather than replacing them, so a caller-supplied Content-Type ends up as a second
        // value.
        val defaultHeaders = b_2.q(builder, HttpHeaders.ContentType, "application/json")
        while (defaultHeaders.hasNext()) {
            val entry = defaultHeaders.next() as Map.Entry<*, *>
            builder.append(name = entry.key as String, value = entry.value as String)
        }
        headers.forEach { builder.append(name = it.key, value = it.value) }
    }

}
