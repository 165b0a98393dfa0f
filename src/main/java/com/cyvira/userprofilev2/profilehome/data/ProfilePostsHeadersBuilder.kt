/*
 * A header-block lambda for a request. It appends Content-Type application/json, then each given
 * header in map order. Because append adds values, a repeated header name collects several values
 * instead of overwriting the earlier one.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class ProfilePostsHeadersBuilder(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.run {
            val defaults = mapOf(HttpHeaders.ContentType to "application/json").entries.iterator()
            while (defaults.hasNext()) {
                val entry = defaults.next()
                append(entry.key, entry.value)
            }
            headers.forEach { append(it.key, it.value) }
        }
    }
}
