/*
 * Applies a JSON Content-Type and then every given header to a Ktor HeadersBuilder. Because append
 * adds values rather than replacing them, a Content-Type passed by the caller is kept alongside
 * the JSON one.
 */
package com.selrofen.nostra_login.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class FetchFirebaseLoginTokenHeaders(
    private val headers: Map<String, String>
) : Function1<HeadersBuilder, Unit> {

    override fun invoke(builder: HeadersBuilder) {
        with(builder) {
            mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) ->
                append(key, value)
            }
            headers.forEach { (key, value) ->
                append(key, value)
            }
        }
    }
}
