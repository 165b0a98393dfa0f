/*
 * Points a Ktor URL builder at a fixed HTTPS host and appends the given segments, in list order,
 * as path segments.
 */
package com.cyvira.surface.art.commons.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class MultipartUrlBlock(private val segments : List<String>) {
    fun apply(httpBuilder: URLBuilder) {
        httpBuilder.protocol = URLProtocol.HTTPS
        httpBuilder.host = "connect-api.example"
        httpBuilder.appendPathSegments(*segments.toTypedArray())
    }
}
