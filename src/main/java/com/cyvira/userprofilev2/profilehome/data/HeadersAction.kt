/*
 * Fills a Ktor headers builder with a multipart/form-data Content-Type, then every entry of the
 * given map; append adds values, so a map Content-Type sits beside the fixed one.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

private class HeadersAction(private val headers: Map<String, String>) :
    Function1<HeadersBuilder, Unit> {
    override operator fun invoke(builder: HeadersBuilder) {
        builder.run {
            mapOf(HttpHeaders.ContentType to "multipart/form-data").forEach { append(it.key, it.value) }
            headers.forEach { append(it.key, it.value) }
        }
    }
}
