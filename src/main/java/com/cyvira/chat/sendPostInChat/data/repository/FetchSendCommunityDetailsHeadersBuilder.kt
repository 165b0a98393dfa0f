/*
 * Appends a JSON Content-Type, then every caller header, to a Ktor HeadersBuilder; append adds
 * rather than replaces.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class FetchSendCommunityDetailsHeadersBuilder(
    private val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.ContentType, "application/json")
        headers.forEach { (k, v) -> builder.append(k, v) }
    }
}
