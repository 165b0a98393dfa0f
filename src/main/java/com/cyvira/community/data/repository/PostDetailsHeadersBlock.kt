/*
 * Header-builder function object: invoking it appends a JSON Content-Type and then each stored
 * header, so a stored Content-Type becomes an extra value rather than a replacement.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder

class PostDetailsHeadersBlock(
    val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override operator fun invoke(builder: HeadersBuilder) {
        val iterator = mapOf<Any?, Any?>("Content-Type" to "application/json").entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            builder.append(entry.key as String, entry.value as String)
        }
        headers.forEach { (key, value) -> builder.append(key, value) }
    }
}
