/*
 * Ktor headers block that first appends a JSON Content-Type and then each caller header in map
 * order, using append, so same-named entries add values.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class JoinCommunityHeaders constructor(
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
