package com.cyvira.userprofilev2.profilehome.data

import androidx.credentials.b_2

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class FetchActivitiesHeaders(headers: Map<String, String>) :
    Function1<HeadersBuilder, Unit> {
    val headers: Map<String, String> = headers
    override fun invoke(it: HeadersBuilder) {
        // Sets the JSON content type and yields further header entries to append.
        val headerEntries = b_2.q(it, HttpHeaders.ContentType, "application/json")
        while (headerEntries.hasNext()) {
            val entry = headerEntries.next() as Map.Entry<*, *>
            it.e(entry.key as String, entry.value as String)
        }
        // Caller headers are appended after the entries produced above, in map iteration order.
        for ((key, value) in this.headers) {
            // Append adds a value rather than replacing one, so a duplicate name such as
            // Content-Type ends up with several values.
            it.e(key, value)
        }
    }
}
