/*
 * Appends the JSON Content-Type and then every caller header to a Ktor HeadersBuilder, packaged as
 * a function object for a request's headers block.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class RegionHeadersBuilder(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override operator fun invoke(builder: HeadersBuilder) {
        listOf(HttpHeaders.ContentType to "application/json")
            .forEach { builder.append(it.first, it.second) }
        headers.forEach { (key, value) -> builder.append(key, value) }
    }
}
