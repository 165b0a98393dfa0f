/*
 * Adds a JSON content type, then each header from the map, to a Ktor HeadersBuilder.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class GroupInviteActionHeaders(
    private val headers: Map<String, String>,
) : (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {
        builder.apply {
            append(HttpHeaders.ContentType, "application/json")

            // Append adds values and does not replace them, so a Content-Type entry in the map
            // gives a second value.
            headers.forEach { (key, value) ->
                builder.append(key, value)
            }
        }
    }
}
