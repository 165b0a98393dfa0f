/*
 * Fills a Ktor HeadersBuilder with a JSON Content-Type and then every entry of the given map,
 * appending rather than replacing values.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class DeletePostHeadersBuilder(
    private val headers: Map<String, String>,
) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.ContentType, "application/json")
        headers.forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
    }
}
