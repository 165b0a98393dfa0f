/*
 * Supplies a headers block that sets a JSON Content-Type and then appends every entry of the given
 * map to the builder.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class FetchDefaultThreadHeadersConfig(private val headers: Map<String, String>) : Function1<HeadersBuilder, Unit> {
    public override fun invoke(p1: HeadersBuilder){
        p1.append(HttpHeaders.ContentType, "application/json")
        headers.forEach { (key, value) ->
            p1.append(key, value)
        }
    }
}
