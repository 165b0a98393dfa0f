/*
 * Acts as a Ktor header-configuring function: invoking it appends a JSON content type first, then
 * each entry of the supplied map.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class ExtraHeadersBuilder(
    private val extraHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.apply {
            mapOf(HttpHeaders.ContentType to "application/json").forEach {
                append(it.key, it.value)
            }
            // Append adds values rather than replacing them, so a ContentType key here gives a
            // second value.
            extraHeaders.forEach {
                append(it.key, it.value)
            }
        }
    }
}
