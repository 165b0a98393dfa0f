/*
 * Returns a header-builder lambda that appends the default JSON Content-Type and then each caller
 * header. Because values are appended, duplicate names keep both entries.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder

private fun removeSavedPostHeadersBlock(
    headers: Map<String, String>
): (HeadersBuilder) -> Unit = { builder: HeadersBuilder ->

    val defaults = mapOf<Any?, Any?>("Content-Type" to "application/json").entries.iterator()
    while (defaults.hasNext()) {
        val entry = defaults.next() as Map.Entry<*, *>
        builder.append(entry.key as String, entry.value as String)
    }

    headers.forEach { (key, value) ->
        builder.append(key, value)
    }
}
