/*
 * Adds a JSON content type to a Ktor headers builder, then appends each caller header, so a caller
 * Content-Type adds a second value.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class FeedFromThreadIdHeadersBlock(private val headers: Map<String, String>) {
    fun configure(target: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach {
            target.append(it.key, it.value)
        }
        headers.forEach {
            target.append(it.key, it.value)
        }
    }
}
