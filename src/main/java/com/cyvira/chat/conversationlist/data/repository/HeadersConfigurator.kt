/*
 * Sets the JSON Content-Type first and then copies in each caller header, so a caller-supplied
 * Content-Type replaces the default.
 */
package com.cyvira.chat.conversationlist.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class HeadersConfigurator(
    val headers: Map<String, String>
) : Function1<HeadersBuilder, Unit> {
    override fun invoke(p1: HeadersBuilder) {
        p1[HttpHeaders.ContentType] = "application/json"
        headers.forEach { (key, value) ->
            p1[key] = value
        }
    }
}
