/*
 * Sets a URLBuilder to HTTPS on the fixed reactions host and appends the given segments in order.
 * Only the first argument is changed.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class ReactionsCountUrlBuilder(
    private val segments: List<String>
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(usubject: URLBuilder, subject: URLBuilder) {
        usubject.protocol = URLProtocol.HTTPS
        usubject.host = "connect-api.example"
        usubject.appendPathSegments(*segments.toTypedArray())
    }
}
