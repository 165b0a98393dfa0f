/*
 * Fills a Ktor header builder with a multipart/form-data content type first, then appends every
 * pair from the supplied map after it.
 */
package com.cyvira.surface.art.commons.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class MultipartHeadersBlock(private val mHeaderMap :   Map<String, String>) {
    fun apply(httpHeaders: HeadersBuilder) {
        httpHeaders.append(HttpHeaders.ContentType, "multipart/form-data")

        for ((header, value) in mHeaderMap) {
            httpHeaders.append(header, value)
        }
    }
}
