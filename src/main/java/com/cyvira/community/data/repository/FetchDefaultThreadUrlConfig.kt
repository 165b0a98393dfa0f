/*
 * Configures a URL builder for HTTPS to the same fixed host as the communities request and appends
 * the given path segments; only the first builder argument is modified.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class FetchDefaultThreadUrlConfig(private val pathSegments: List<String>) : Function2<URLBuilder, URLBuilder, Unit> {
    public override fun invoke(p1: URLBuilder, p2: URLBuilder){
        p1.apply {
            this.protocol = URLProtocol.HTTPS
            this.host = "connect-api.example"
            this.appendPathSegments(this@FetchDefaultThreadUrlConfig.pathSegments)
        }
    }
}
