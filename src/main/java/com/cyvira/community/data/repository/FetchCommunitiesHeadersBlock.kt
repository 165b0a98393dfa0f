/*
 * Headers callback that appends a JSON content type, then each given header in map order; append
 * adds values, so a supplied Content-Type sits beside the default.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HttpHeaders

/**
 * Function to configure headers for fetching communities
 */
class FetchCommunitiesHeadersBlock(
    private val headers: Map<String, String>
) : (io.ktor.http.HeadersBuilder) -> Unit {
    override fun invoke(builder: io.ktor.http.HeadersBuilder) {
        builder.apply {
            append(HttpHeaders.ContentType, "application/json")
            headers.forEach { (key, value) ->
                append(key, value)
            }
        }
    }
}
