/*
 * Adds a JSON Content-Type header and then each extra header to a Ktor HeadersBuilder, and can be
 * passed as a plain function value.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class PotentialGroupMembersHeaders(
    private val extraHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {

    override fun invoke(headers: HeadersBuilder) {
        with(headers) {
            append(HttpHeaders.ContentType, "application/json")

            extraHeaders.forEach { (key, value) ->
                append(key, value)
            }
        }
    }
}
