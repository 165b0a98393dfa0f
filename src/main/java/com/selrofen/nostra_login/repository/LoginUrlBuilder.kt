/*
 * Configures a request URL as a function object: it sets HTTPS and a fixed host on the given
 * builder, then appends the stored segments in list order after any path the builder already has.
 */
package com.selrofen.nostra_login.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class LoginUrlBuilder(
    private val urlSegments: List<String>,
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, base: URLBuilder) {
        with(builder) {

            protocol = URLProtocol.HTTPS

            host = "connect-api.example"

            // Append the request path segments
            appendPathSegments(*urlSegments.toTypedArray())
        }
    }
}
