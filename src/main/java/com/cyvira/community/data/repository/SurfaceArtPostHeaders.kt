/*
 * Header callback for the SurfaceArtPost request, built the same way: a JSON Content-Type, then
 * every entry of the supplied map appended in map order.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class SurfaceArtPostHeaders(private val headers: Map<String, String>) :
    (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        with(headersBuilder) {
            append(HttpHeaders.ContentType, "application/json")
            headers.forEach { (key, value) -> append(key, value) }
        }
    }
}
