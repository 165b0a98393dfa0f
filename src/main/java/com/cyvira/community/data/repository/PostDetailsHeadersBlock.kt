package com.cyvira.community.data.repository

import androidx.credentials.b_2
import io.ktor.http.HeadersBuilder

class PostDetailsHeadersBlock(
    val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override operator fun invoke(builder: HeadersBuilder) {
        // Default pairs are added first and caller headers after, so a caller entry with the same
        // key is applied on top of the defaults.
        val iterator = b_2.q(builder, "Content-Type", "application/json")
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            builder.e(entry.key as String, entry.value as String)
        }
        // An empty map leaves only the default pairs.
        headers.forEach { (key, value) -> builder.e(key, value) }
    }
}
