/*
 * Fills request headers with a JSON Content-Type first, then each caller header.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AddReplyHeadersBlock(
    private val headers: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.apply {
            mapOf(HttpHeaders.ContentType to "application/json").forEach { (k, v) -> append(k, v) }
            // append adds a value, so a caller's Content-Type joins the default rather than
            // replacing it.
            headers.forEach { (k, v) -> append(k, v) }
        }
    }
}
