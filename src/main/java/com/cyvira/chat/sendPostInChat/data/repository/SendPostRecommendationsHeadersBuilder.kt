/*
 * Supplies headers to a Ktor HeadersBuilder from a fixed JSON Content-Type plus a caller-provided
 * map.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.HeadersBuilder

internal class SendPostRecommendationsHeadersBuilder(private val headers: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Default headers first, then the caller's headers
        mapOf("Content-Type" to "application/json").entries.iterator().forEach {
            builder.append(
                it.key, it.value
            )
        }
        // append adds values rather than replacing them, so a caller Content-Type becomes a second
        // value next to application/json.
        headers.forEach { (key, value) -> builder.append(key, value) }
    }
}
