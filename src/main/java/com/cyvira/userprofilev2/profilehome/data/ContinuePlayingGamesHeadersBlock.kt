/*
 * Builds a Ktor header block that sets a JSON content type and then appends each caller-supplied
 * header.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class ContinuePlayingGamesHeadersBlock(val extraHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.ContentType, "application/json")
        // append adds a value rather than replacing one, so a Content-Type in the map is sent
        // alongside the default.
        extraHeaders.forEach { (key, value) -> builder.append(key, value) }
    }
}
