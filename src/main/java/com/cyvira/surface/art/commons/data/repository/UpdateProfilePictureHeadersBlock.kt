/*
 * Applies request headers: a JSON Content-Type first, then each caller-supplied pair.
 */
package com.cyvira.surface.art.commons.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class UpdateProfilePictureHeadersBlock(
    private val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
            builder.append(key, value)
        }
        // append adds values rather than replacing them, so a caller-supplied Content-Type gives
        // the header a second value.
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
