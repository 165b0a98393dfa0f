/*
 * Acts as a Ktor header block that sets a JSON content type, then adds every caller-given header.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Custom header builder for the fetch profile info API.
 */
class FetchProfileInfoHeadersBuilder(
    private val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.apply {
            append(HttpHeaders.ContentType, "application/json")
            // append adds a value rather than replacing one, so a Content-Type in the map sits
            // beside the JSON value.
            headers.forEach { (key, value) -> append(key, value) }
        }
    }
}
