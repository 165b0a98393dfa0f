/*
 * Header-setting function object that appends a JSON Content-Type and then every entry of the
 * given map to a Ktor HeadersBuilder.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

private class JoinCommunityHeaders(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.ContentType, "application/json")
        headers.forEach { (k, v) -> builder.append(k, v) }
    }
}
