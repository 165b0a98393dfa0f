/*
 * Headers block that only appends a JSON Content-Type and takes no caller-supplied headers.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class ThreadsHeaders : (HeadersBuilder) -> Unit {
    override operator fun invoke(builder: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
