/*
 * Adds a JSON Content-Type header, then appends each caller-supplied header after it; a repeated
 * name gains an extra value rather than replacing the first.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.HeadersBuilder

internal fun HeadersBuilder.sendPostHeaders(headers: Map<String, String>) {
    mapOf("Content-Type" to "application/json").forEach { (key, value) ->
        append(key, value)
    }
    for ((key, value) in headers) {
        append(key, value)
    }
}
