/*
 * Fills a Ktor headers builder with a JSON Content-Type and then every caller header, appending
 * values rather than replacing them.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class LeaveGroupHeaders(private val headers: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(it: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
            it.append(key, value)
        }
        headers.forEach { (key, value) ->
            it.append(key, value)
        }
    }
}
