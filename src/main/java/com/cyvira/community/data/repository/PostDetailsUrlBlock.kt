/*
 * URL-builder function object that sets HTTPS and the fixed API host on the first builder, then
 * appends the stored path segments after any existing path.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class PostDetailsUrlBlock(
    val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.example"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
