/*
 * Header lambda object: it appends a JSON Content-Type, then every entry of the given map, in the
 * same order as applyHeaders.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class SavePostHeadersBlock(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.apply {
            append(HttpHeaders.ContentType,
                "application/json"
            )
            headers.forEach { (k, v) -> append(k, v) }
        }
    }
}
