/*
 * Returns a header block that sets a JSON Content-Type, then appends every caller header after it.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal fun deleteAccountHeaders(headers: Map<String, String>): HeadersBuilder.() -> Unit = {
    append(HttpHeaders.ContentType, "application/json")
    headers.forEach { (key, value) ->
        append(key, value)
    }
}
