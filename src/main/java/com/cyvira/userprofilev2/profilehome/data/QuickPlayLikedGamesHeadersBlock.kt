/*
 * Fills a Ktor HeadersBuilder with a JSON Content-Type, then each supplied header. A supplied
 * Content-Type is added beside the default rather than replacing it.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder

class QuickPlayLikedGamesHeadersBlock(
    val headers: Map<String, String>,
) : (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {
        mapOf("Content-Type" to "application/json").entries.forEach { (key, value) ->
            builder.append(key, value)
        }
        headers.forEach { (key, value) ->
            builder.append(key, value)
        }
    }
}
