/*
 * Builds the header block for a Ktor request: it first appends a JSON Content-Type, then every
 * header the caller supplied.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.HeadersBuilder

class HeadersBlock(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {
        // JSON content type first, then the caller's headers
        val iterator = mapOf("Content-Type" to "application/json").entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            builder.append(entry.key as String, entry.value as String)
        }
        // Append adds values instead of replacing them, so a caller's Content-Type gives the
        // header two values.
        headers.forEach { (key, value) -> builder.append(key, value) }
    }
}
