/*
 * Supplies a URL configuration block that sets HTTPS, the Google People API host, and then appends
 * the given path segments in order.
 */
package com.selrofen.nostra_login.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class GoogleApisUrlBuilder(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "people.googleapis.com"
        builder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
