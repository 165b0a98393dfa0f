package com.cyvira.community.data.repository

import androidx.credentials.b_2
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

/**
 * The path segments are added after the host is set and are appended to any path the builder
 * already holds.
 */
internal fun URLBuilder.configureCommunityUrl(
    pathSegments: List<String>
) {
    protocol = URLProtocol.HTTPS
    host = "connect-api.example"
    appendPathSegments(*pathSegments.toTypedArray())
}

/**
 * Content-Type is appended before caller headers, so a caller entry with that name adds a second
 * value instead of replacing it.
 */
internal fun HeadersBuilder.applyCommunityHeaders(
    headers: Map<String, String>
) {
    b_2.q(this, "Content-Type", "application/json")
        .forEach { (key, value) -> append(key as String, value as String) }

    headers.forEach { (key, value) -> append(key, value) }
}
