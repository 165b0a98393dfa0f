/*
 * Supplies a header block that always adds a JSON Content-Type first, then appends any caller
 * headers; a null map adds nothing more.
 */
package com.selrofen.nostra_login.repository

import io.ktor.http.HeadersBuilder

internal class UserDobHeadersBuilder(private val headers: Map<String, String>?) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        mapOf("Content-Type" to "application/json")
            .forEach { (header, value) ->
                builder.append(header, value)
            }
        headers?.forEach { (header, value) ->
            builder.append(header, value)
        }
    }
}
