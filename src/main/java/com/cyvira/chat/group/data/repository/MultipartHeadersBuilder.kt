package com.cyvira.chat.group.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Adds the multipart content type and the given headers to the group details update request.
 */
class MultipartHeadersBuilder(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(request: HeadersBuilder) {
        // The content type is set to multipart/form-data before the caller's headers are added.
        val iterator = mapOf(HttpHeaders.ContentType to "multipart/form-data").entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            request.append(entry.key as String, entry.value as String)
        }
        // The caller's headers are appended after the defaults, so they add to the multipart
        // content type rather than replacing it.
        headers.forEach { (key, value) ->
            request.append(key, value)
        }
    }
}
