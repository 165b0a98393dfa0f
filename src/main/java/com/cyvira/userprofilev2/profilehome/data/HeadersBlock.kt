/*
 * Builds request headers as the block handed to Ktor: a JSON content type comes first, then each
 * map entry.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class HeadersBlock(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.apply {
            // Entries are appended, so a caller's Content-Type adds a second value.
            append(HttpHeaders.ContentType, "application/json")

            headers.forEach {

                    (header, value) ->

                    append(header, value)

            }
        }
    }
}
