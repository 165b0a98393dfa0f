/*
 * Fills a Ktor HeadersBuilder: JSON content type first, then each supplied header.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

private class FollowersHeadersBuilder(
    private val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(b: HeadersBuilder) {
        b.append(HttpHeaders.ContentType, "application/json")
        // Appends rather than replaces, so duplicate keys keep every value.
        headers.forEach { (k, v) -> b.append(k, v) }
    }
}
