/*
 * Supplies request headers as a function object that is applied to a Ktor HeadersBuilder.
 */
package com.selrofen.nostra_login.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class RegionHeadersBuilder(private val extraHeaders: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        with(builder) {
            append(HttpHeaders.ContentType, "application/json")
            // These values are appended after the JSON content type, and append does not replace
            // existing values.
            extraHeaders.forEach { (key, value) ->
                append(key, value)
            }
        }
    }
}
