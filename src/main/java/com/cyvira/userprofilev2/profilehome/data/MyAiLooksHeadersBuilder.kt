/*
 * Builds a Ktor header block. It appends Content-Type application/json and then each map entry, so
 * a map entry for Content-Type adds a second value.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder

class MyAiLooksHeadersBuilder(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Set default headers
        mapOf("Content-Type" to "application/json").entries.forEach { entry ->
            entry as Map.Entry<*, *>
            builder.append(entry.key as String, entry.value as String)
        }

        // Add custom headers
        headers.forEach { (name, value) ->
            builder.append(name, value)
        }
    }
}
