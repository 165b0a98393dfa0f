/*
 * Sets HTTPS, a fixed host and the given path segments on the first URLBuilder; the second
 * argument, base, is not read.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class MyAiLooksUrlBuilder(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, base: URLBuilder) {
        builder.apply {
            protocol = URLProtocol.HTTPS
            host = "connect-api.example"

            path(*pathSegments.toTypedArray())
        }
    }
}
