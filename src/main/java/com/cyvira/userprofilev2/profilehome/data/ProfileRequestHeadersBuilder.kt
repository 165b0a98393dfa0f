/*
 * Serves as a Ktor headers block: appends a JSON Content-Type first, then each caller header in
 * map order.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

public class ProfileRequestHeadersBuilder(public val headers: Map<String, String>) :
    Function1<HeadersBuilder, Unit> {
    override fun invoke(it: HeadersBuilder) {
        with(it) {
            append(
                HttpHeaders.ContentType,
                "application/json",
            )
            // append adds values rather than replacing them, so a caller Content-Type becomes a
            // second value.
            headers.forEach { (name, value) ->
                append(name, value)
            }
        }
    }
}
