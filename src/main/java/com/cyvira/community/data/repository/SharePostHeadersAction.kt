/*
 * Appends a JSON Content-Type header and then each extra header to a Ktor HeadersBuilder, as a
 * function value.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class SharePostHeadersAction(
    private val extraHeaders: Map<String, String>
) : (HeadersBuilder) -> Unit {

    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.apply {
            append(HttpHeaders.ContentType, "application/json")
            extraHeaders.forEach { (key, value) -> append(key, value) }
        }
    }
}
