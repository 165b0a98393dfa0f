/*
 * Sets HTTPS and the community API host on a Ktor URL builder, then appends each given segment in
 * order, so segments a and b become the path a/b.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

/**
 * Filters request configuration - URL
 */
class FiltersUrlBlock(private val pathSegments: List<String>) {
    fun configure(target: URLBuilder) {
        target.protocol = URLProtocol.HTTPS
        target.host = "connect-api.community-service.example"
        target.appendPathSegments(
            *pathSegments.toTypedArray()
        )
    }
}
