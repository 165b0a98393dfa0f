package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Adds the JSON content type first, then the caller's headers, so caller entries are applied after
 * it.
 */
class RepliesHeaders constructor(
    private val headers: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override operator fun invoke(builder: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
            builder.append(key, value)
        }
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
