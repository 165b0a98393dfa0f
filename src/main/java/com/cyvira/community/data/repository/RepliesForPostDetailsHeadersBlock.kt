package com.cyvira.community.data.repository

import androidx.credentials.b_2
import io.ktor.http.HeadersBuilder

internal class RepliesForPostDetailsHeadersBlock(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override operator fun invoke(headersBuilder: HeadersBuilder) {
        // The entries from b_2.q are appended first and the caller's headers afterwards. Because
        // append adds values rather than replacing them, a repeated key ends up with several
        // values.
        b_2.q(
            headersBuilder, "Content-Type", "application/json"
        ).forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
        headers.forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
    }
}
