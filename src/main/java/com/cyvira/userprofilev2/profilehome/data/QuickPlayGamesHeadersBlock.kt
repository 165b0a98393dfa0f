/*
 * Fills a Ktor HeadersBuilder with a JSON Content-Type and then every caller header, appended, so
 * a caller's Content-Type adds a second value instead of replacing it.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class QuickPlayGamesHeadersBlock(val headers: Map<String, String>) : Function1<HeadersBuilder, Unit> {
    override fun invoke(builder: HeadersBuilder) {
        mapOf(HttpHeaders.ContentType to "application/json").forEach { header ->
            builder.append(header.key, header.value)
        }
        headers.forEach { header ->
            builder.append(header.key, header.value)
        }
    }
}
