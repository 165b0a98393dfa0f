/*
 * Fills a Ktor request's headers with a JSON Content-Type first, then each caller-supplied entry.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class UnFollowUserHeadersBlock(private val headers: Map<String, String>) :
    (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.ContentType, "application/json")
        // append keeps earlier values, so a caller Content-Type adds a second value.
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
