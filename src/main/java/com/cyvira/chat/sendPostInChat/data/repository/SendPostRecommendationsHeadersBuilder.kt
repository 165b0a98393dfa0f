package com.cyvira.chat.sendPostInChat.data.repository

import androidx.credentials.b_2
import io.ktor.http.HeadersBuilder

internal class SendPostRecommendationsHeadersBuilder(private val headers: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Default headers first, then the caller's headers
        b_2.q(builder, "Content-Type", "application/json").forEach {
            builder.append(
                it.key, it.value
            )
        }
        headers.forEach { (key, value) -> builder.append(key, value) }
    }
}
