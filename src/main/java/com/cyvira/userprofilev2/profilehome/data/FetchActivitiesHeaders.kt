/*
 * Builds a header-setting function for the activities request that appends a JSON content type and
 * then every entry of the given map.
 */
package com.cyvira.userprofilev2.profilehome.data


import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class FetchActivitiesHeaders(headers: Map<String, String>) :
    Function1<HeadersBuilder, Unit> {
    val headers: Map<String, String> = headers
    override fun invoke(it: HeadersBuilder) {
        // Sets the JSON content type and yields further header entries to append.
        val headerEntries = mapOf(HttpHeaders.ContentType to "application/json").entries.iterator()
        while (headerEntries.hasNext()) {
            val entry = headerEntries.next() as Map.Entry<*, *>
            it.append(entry.key as String, entry.value as String)
        }
        // Caller entries come after the content type. Because append adds a value rather than
        // replacing one, a Content-Type key in the map leaves that header with two values.
        for ((key, value) in this.headers) {
            it.append(key, value)
        }
    }
}
