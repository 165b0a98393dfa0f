/*
 * Builds request headers when invoked with a HeadersBuilder: first a JSON Content-Type, then every
 * supplied header through append. A supplied Content-Type is therefore added as a second value,
 * not a replacement.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class ReactionsCountHeadersBuilder(
    private val headers: Map<String, String>
) : Function1<HeadersBuilder, Unit> {
    override fun invoke(headersBuilder: HeadersBuilder) {
        // Default JSON content type
        val iterator = mapOf<Any?, Any?>(HttpHeaders.ContentType to "application/json").entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            headersBuilder.append(entry.key as String, entry.value as String)
        }
        // Add custom headers
        for ((key, value) in headers) {
            headersBuilder.append(key, value)
        }
    }
}
