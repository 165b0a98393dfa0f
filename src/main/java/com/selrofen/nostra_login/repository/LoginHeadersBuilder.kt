/*
 * Supplies request headers as a function object: the JSON Content-Type is appended first, then
 * each caller header, so a caller Content-Type adds a second value rather than replacing it.
 */
package com.selrofen.nostra_login.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class LoginHeadersBuilder(
    private val headers: Map<String, String>,
) : (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {

        mapOf(HttpHeaders.ContentType to "application/json").entries.forEach { entry ->
            builder.append(entry.key, entry.value)
        }

        headers.entries.forEach { entry ->
            builder.append(entry.key, entry.value)
        }
    }
}
