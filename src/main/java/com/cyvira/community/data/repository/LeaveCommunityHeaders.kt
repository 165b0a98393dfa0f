/*
 * Supplies a Ktor headers block that first sets Content-Type to application/json and then appends
 * each caller header. Because it appends, a caller Content-Type adds a second value rather than
 * replacing the first.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class LeaveCommunityHeaders (val headers: Map<String, String>):
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.apply {
            mapOf(HttpHeaders.ContentType to "application/json").forEach { (name, value) ->
                append(name, value)
            }
            headers.forEach { (name, value) ->
                append(name, value)
            }
        }
    }
}
