package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

/**
 * Always uses HTTPS and a fixed host; only the path comes from the caller.
 */
internal fun URLBuilder.repliesUrl(pathSegments: List<String>) {
    protocol = URLProtocol.HTTPS
    host = "connect-api.service.example"
    this.path(*pathSegments.toTypedArray())
}
