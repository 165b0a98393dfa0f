/*
 * Supplies a Ktor URL block that fixes the protocol to HTTPS and the host to the API host, then
 * appends the given path segments in order. The second URLBuilder argument is not used.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class LeaveCommunityUrl(val pathSegments: List<String>):
    (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {

        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.example"
        builder.appendPathSegments(components = pathSegments.toTypedArray())
    }
}
