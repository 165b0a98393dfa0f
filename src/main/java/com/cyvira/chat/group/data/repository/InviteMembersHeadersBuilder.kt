/*
 * Function object that fills a Ktor HeadersBuilder with a JSON Content-Type, then each given
 * header. Append doesn't replace, so a given Content-Type adds a second value.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class InviteMembersHeadersBuilder(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
            builder.append(key, value)
        }
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
