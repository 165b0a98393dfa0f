/*
 * Builds request headers in two interchangeable forms, each appending a JSON Content-Type and then
 * every caller-supplied header in map order; the class form can be passed wherever a
 * HeadersBuilder lambda is expected.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal fun HeadersBuilder.repliesHeaders(headers: Map<String, String>) {
    append(HttpHeaders.ContentType, "application/json")
    headers.forEach { (key, value) ->
        append(key, value)
    }
}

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
