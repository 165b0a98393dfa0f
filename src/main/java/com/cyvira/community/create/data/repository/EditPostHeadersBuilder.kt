/*
 * Fills a Ktor HeadersBuilder for an edit-post request: a multipart content type first, then the
 * shared defaults, then the caller's extra headers.
 */
package com.cyvira.community.create.data.repository

import com.cyvira.network.utils.NetworkUtils
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class EditPostHeadersBuilder(
    val extraHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.ContentType, "multipart/form-data")

        // Shared default headers first, then the request-specific ones.
        NetworkUtils.getHeaders().forEach { (key, value) ->
            builder.append(key, value)
        }

        // Append adds a value rather than replacing one, so a key found in both sources carries
        // both values.
        extraHeaders.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
