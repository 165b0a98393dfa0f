/*
 * Adds a JSON Content-Type default and then every caller-supplied header to a Ktor HeadersBuilder,
 * serving as the headers block of QuickPlayContinuePlayingGamesRequest.
 */
package com.cyvira.userprofilev2.profilehome.data


import io.ktor.http.HeadersBuilder

internal class QuickPlayHeadersConfigurer(private val headers: Map<String, String>) :
    (HeadersBuilder) -> Unit {

    override fun invoke(builder: HeadersBuilder) {
        // Default headers
        val defaults = mapOf("Content-Type" to "application/json").entries.iterator()
        while (defaults.hasNext()) {
            val entry = defaults.next() as Map.Entry<*, *>
            builder.append(entry.key as String, entry.value as String)
        }

        // Custom headers
        headers.forEach { (k, v) -> builder.append(k, v) }
    }
}
