/*
 * Function object that points the first builder at a fixed HTTPS host and appends the stored path
 * segments in order.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class UpdateUserAgeUrlBuilder(private val segments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.example"
        builder.appendPathSegments(*segments.toTypedArray())
    }
}
