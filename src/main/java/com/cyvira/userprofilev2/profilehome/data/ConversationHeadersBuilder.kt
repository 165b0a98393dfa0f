/*
 * Appends a JSON Content-Type header, then each stored pair, to a Ktor HeadersBuilder; append adds
 * values, so a repeated key gets two entries.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class ConversationHeadersBuilder(
    private val headers: Map<String, String>
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.ContentType, "application/json")
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }

}
