/*
 * Sets HTTPS and a fixed host on the first URLBuilder and appends the given segments after its
 * existing path; the second builder is not touched.
 */
package com.selrofen.nostra_login.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class FetchFirebaseLoginTokenUrlBuilder(private val pathSegments: List<String>): Function2<URLBuilder, URLBuilder, Unit>{
    override fun  invoke(builder: URLBuilder, pathBuilder: URLBuilder){
        with(builder) {
            protocol = URLProtocol.HTTPS
            host = "connect-api.example"
            appendPathSegments(*pathSegments.toTypedArray())
        }
    }
}
