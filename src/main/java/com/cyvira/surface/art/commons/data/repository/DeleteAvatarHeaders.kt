/*
 * Builds request headers for a Ktor call by appending a JSON Content-Type and then each map entry.
 */
package com.cyvira.surface.art.commons.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

private class DeleteAvatarHeaders(
    private val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { (key, value) -> builder.append(key, value) }
        // Map entries are appended, not set, so a Content-Type key here adds a second value beside
        // the JSON one.
        headers.forEach { (key, value) -> builder.append(key, value) }
    }
}
