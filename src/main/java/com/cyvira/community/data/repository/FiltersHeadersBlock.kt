/*
 * Appends a JSON content type to a Ktor headers builder, then every caller header, so a caller
 * Content-Type adds a second value instead of replacing it.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Filters request configuration - Headers
 */
class FiltersHeadersBlock(private val headers: Map<String, String>) {
    fun configure(target: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach {
            target.append(it.key, it.value)
        }
        headers.forEach {
            target.append(it.key, it.value)
        }
    }
}
