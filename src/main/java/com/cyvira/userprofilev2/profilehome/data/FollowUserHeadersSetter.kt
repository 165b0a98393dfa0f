/*
 * Fills a Ktor HeadersBuilder with a JSON content type, then with the caller-supplied headers.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class FollowUserHeadersSetter(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
            builder.append(HttpHeaders.ContentType, "application/json")
            // Uses append, not set, so a Content-Type entry in the map adds a second value
            // alongside the JSON one.
            headers.forEach { (key, value) -> builder.append(key, value) }
    }
}
