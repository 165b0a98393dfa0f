package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder

internal class RepliesForPostDetailsHeadersBlock(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override operator fun invoke(headersBuilder: HeadersBuilder) {
        // The JSON content type is appended first and the caller's headers afterwards. Because
        // append adds values rather than replacing them, a repeated key ends up with several
        // values.
        mapOf("Content-Type" to "application/json").forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
        headers.forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
    }
}
