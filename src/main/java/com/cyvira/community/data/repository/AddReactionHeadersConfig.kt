/*
 * Supplies the reaction request's headers to Ktor's headers block: appends a JSON content type
 * first, then each header the caller passed in.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class AddReactionHeadersConfig(
    private val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
            builder.append(key, value)
        }
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
