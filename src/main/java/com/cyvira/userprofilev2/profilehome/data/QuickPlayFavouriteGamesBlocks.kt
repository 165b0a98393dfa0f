/*
 * Configures the saved quick-play posts request through Ktor builder lambdas: one sets the URL and
 * one the headers.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

/**
 * Points the saved quick-play posts request at its HTTPS host and appends [pathSegments].
 */
internal class QuickPlayFavouriteGamesUrlBlock(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * current is not read; only builder is changed.
     */
    override fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.platform.example"
        // Segments go after any path already on builder; the list is appended in the order given.
        builder.appendPathSegments(pathSegments)
    }
}

/**
 * Sends the JSON Content-Type first, then the caller's [headers].
 */
internal class QuickPlayFavouriteGamesHeadersBlock(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // append adds values, so a Content-Type in headers is sent as a second value next to this
        // one.
        builder.append(HttpHeaders.ContentType, "application/json")
        headers.forEach { (key, value) -> builder.append(key, value) }
    }
}
