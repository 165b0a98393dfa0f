/*
 * Function object for a Ktor header block: appends a JSON content type, then every extra header,
 * so a duplicate key keeps both values.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class UpdateUserAgeHeaders(private val extraHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.ContentType, "application/json")
        for ((key, value) in extraHeaders) {
            builder.append(key, value)
        }
    }
}
