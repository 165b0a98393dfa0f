/*
 * Fills a request's headers by setting a JSON Content-Type, then appending each supplied pair; a
 * null map adds only the Content-Type.
 */
package com.cyvira.community.data.repository

import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class FetchUserDobHeadersBlock(private val headers: Map<String, String>?) :
    (HeadersBuilder) -> Unit {

    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        headers?.forEach {
            headersBuilder.append(it.key, it.value)
        }
    }
}
