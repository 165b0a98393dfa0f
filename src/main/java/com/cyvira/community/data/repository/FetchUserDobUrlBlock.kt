/*
 * Sets the first URLBuilder to HTTPS with a fixed host and the given path segments, leaving the
 * second builder argument untouched.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class FetchUserDobUrlBlock(private val pathSegments: List<String>) :
    (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(urlBuilder: URLBuilder, input: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = "people.googleapis.com"
        urlBuilder.path(*pathSegments.toTypedArray())
    }
}
