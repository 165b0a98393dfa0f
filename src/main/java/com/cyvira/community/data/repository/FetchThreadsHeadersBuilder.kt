/*
 * Appends a JSON Content-Type followed by each given header to a Ktor headers builder, so it can
 * serve as a headers block.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class FetchThreadsHeadersBuilder(
    val headers: Map<String, String>
) : Function1<HeadersBuilder, Unit> {

    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.ContentType, "application/json")
        // These are added after Content-Type, so a supplied Content-Type adds a second value
        // rather than replacing it.
        headers.forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
    }
}
