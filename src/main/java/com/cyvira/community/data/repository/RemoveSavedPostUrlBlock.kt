/*
 * Returns a URL-builder lambda that sets HTTPS, the fixed host and the given path segments on its
 * first builder; the second builder argument is ignored.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

private fun removeSavedPostUrlBlock(
    paths: List<String>
): (URLBuilder, URLBuilder) -> Unit = { builder: URLBuilder, _: URLBuilder ->

    builder.protocol = URLProtocol.HTTPS
    builder.host = "connect-api.community.example"
    builder.appendPathSegments(*paths.toTypedArray())
}
