/*
 * Headers block for a Ktor request: when applied, it appends a JSON Content-Type, then each
 * caller-supplied header in map order.
 */
package com.cyvira.community.create.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class FetchMyAiLooksHeadersBlock(
    val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.ContentType, "application/json")
        headers.forEach { (key, value) -> headersBuilder.append(key, value) }
    }
}
