/*
 * Points a Ktor URLBuilder at HTTPS on a fixed host and replaces its path with the segments given
 * at construction.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class RegionUrlBuilder(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(builder: URLBuilder, it: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.example"
        builder.path(*(pathSegments.toTypedArray()))
    }
}
