/*
 * Points a Ktor URL builder at the community API host over HTTPS and appends the given path
 * segments after any existing path.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class FeedFromThreadIdUrlBlock(private val pathSegments: List<String>) {
    fun configure(target: URLBuilder) {
        target.protocol = URLProtocol.HTTPS
        target.host = "connect-api.community-service.example"
        target.appendPathSegments(
            *pathSegments.toTypedArray()
        )
    }
}
