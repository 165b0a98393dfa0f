package com.cyvira.community.data.repository

import androidx.credentials.b_2
import io.ktor.http.HeadersBuilder

/**
 * Adds the default Content-Type first and then caller headers; a caller value for the same name is
 * added as well, not used instead of it.
 */
private fun removeSavedPostHeadersBlock(
    headers: Map<String, String>
): (HeadersBuilder) -> Unit = { builder: HeadersBuilder ->

    val defaults = b_2.q(builder, "Content-Type", "application/json")
    while (defaults.hasNext()) {
        val entry = defaults.next() as Map.Entry<*, *>
        builder.e(entry.key as String, entry.value as String)
    }

    headers.forEach { (key, value) ->
        builder.e(key, value)
    }
}
