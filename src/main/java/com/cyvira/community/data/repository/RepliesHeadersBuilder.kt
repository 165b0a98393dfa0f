/*
 * Appends a JSON Content-Type, then every caller header, to a Ktor HeadersBuilder. Because append
 * adds values, a caller's Content-Type becomes a second value.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class RepliesHeadersBuilder(private val headers: Map<String, String>) :
    (HeadersBuilder) -> Unit {

    override fun invoke(headersBuilder: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
        headers.forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
    }
}
