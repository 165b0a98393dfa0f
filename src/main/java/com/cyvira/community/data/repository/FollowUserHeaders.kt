/*
 * Supplies a Ktor header-building callback that first sets a JSON Content-Type and then appends
 * each caller header in the map's iteration order.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import kotlin.jvm.functions.Function1

@Suppress(names = ["FunctionName"])
class FollowUserHeaders(
    private val headersValue: Map<String, String>
) : Function1<HeadersBuilder, Unit> {
    override fun invoke(headers: HeadersBuilder) {
        headers.apply {
            // Content-Type entries first, then the caller's headers
            val defaultHeaders = mapOf<Any?, Any?>(HttpHeaders.ContentType to "application/json").entries.iterator()
            while (defaultHeaders.hasNext()) {
                val entry = defaultHeaders.next() as Map.Entry<*, *>
                headers.append(entry.key as String, entry.value as String)
            }
            // append adds a value rather than replacing one, so a Content-Type entry in
            // headersValue produces a second value.
            headersValue.forEach { (headerKey, headerValue) ->
                headers.append(headerKey, headerValue)
            }
        }
    }
}
