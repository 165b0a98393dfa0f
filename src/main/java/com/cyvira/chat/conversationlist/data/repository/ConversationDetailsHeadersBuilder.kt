/*
 * Puts Content-Type application/json on the request, then appends every caller-supplied header
 * after it, so a caller Content-Type adds a second value rather than replacing the JSON one.
 */
package com.cyvira.chat.conversationlist.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * ConversationDetailsHeadersBuilder is responsible for building the headers for conversation details.
 */
class ConversationDetailsHeadersBuilder(private val headers: Map<String, String>) :
    Function1<HeadersBuilder, Unit> {
    override fun invoke(builder: HeadersBuilder) {
        val defaultHeaders = mapOf(HttpHeaders.ContentType to "application/json").entries.iterator()
        while (defaultHeaders.hasNext()) {
            val entry = defaultHeaders.next() as Map.Entry<*, *>
            builder.append(name = entry.key as String, value = entry.value as String)
        }
        // An empty map leaves only the JSON Content-Type header.
        headers.forEach { builder.append(name = it.key, value = it.value) }
    }

}
