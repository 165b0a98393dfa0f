package com.cyvira.community.data.repository

import androidx.credentials.ButtonClickListener
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Headers Builder
 * 
 * Sets Content-Type and adds custom headers to the HTTP request.
 */
class CommentsHeadersBuilder(
    val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Appends the content type and returns further header entries to append
        val entries = ButtonClickListener.appendHeader(builder, HttpHeaders.ContentType, "application/json")
        // Each entry must have String key and value, or the casts throw.
        while (entries.hasNext()) {
            val entry = entries.next() as Map.Entry<*, *>
            builder.append(entry.key as String, entry.value as String)
        }
        // Caller headers are appended after Content-Type, so a duplicate name adds a second value
        // rather than replacing it.
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
