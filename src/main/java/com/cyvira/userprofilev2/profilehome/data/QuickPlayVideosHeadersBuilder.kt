/*
 * Adds a JSON Content-Type header to a Ktor HeadersBuilder, then appends every caller-supplied
 * header after it, including any duplicate keys.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class QuickPlayVideosHeadersBuilder(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
            builder.append(key, value)
        }
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
