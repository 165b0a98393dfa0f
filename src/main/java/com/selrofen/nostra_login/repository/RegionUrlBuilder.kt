/*
 * Function object that points a Ktor URLBuilder at one fixed HTTPS host, using the path segments
 * given to the constructor.
 */
package com.selrofen.nostra_login.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class RegionUrlBuilder(private val pathSegments: List<String>) :
    (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, extraBuilder: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.app.example"
        // Setting the path this way replaces any existing path segments on the builder.
        builder.path(*pathSegments.toTypedArray())
    }
}
