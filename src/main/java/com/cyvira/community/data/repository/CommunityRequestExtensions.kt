package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.network.splitPathSegments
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
    mapOf<Any?, Any?>("Content-Type" to "application/json").entries.iterator()
        .forEach { (key, value) -> append(key as String, value as String) }

    headers.forEach { (key, value) -> append(key, value) }
}

/**
 * Tags this thread's socket traffic for network statistics (the request code clears the tag once
 * the call returns) and splits [path] on "/" into the URL's path segments.
 */
internal fun taggedPathSegments(path: String): List<String> {
    TrafficStats.setThreadStatsTag(12345)
    return splitPathSegments(path)
}
