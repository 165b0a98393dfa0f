package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Content-Type is appended first, and the caller's headers are added after it without removing it.
 */
internal fun HeadersBuilder.repliesHeaders(headers: Map<String, String>) {
    append(HttpHeaders.ContentType, "application/json")
    headers.forEach { (key, value) ->
        append(key, value)
    }
}
