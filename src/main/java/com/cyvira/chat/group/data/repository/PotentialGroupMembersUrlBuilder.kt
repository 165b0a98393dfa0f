/*
 * Sets the HTTPS scheme, a fixed host and the given path segments on a URLBuilder, appending the
 * segments in list order after any existing path.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class PotentialGroupMembersUrlBuilder(
    private val segments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.chat.example"
        builder.appendPathSegments(*segments.toTypedArray())
    }
}
