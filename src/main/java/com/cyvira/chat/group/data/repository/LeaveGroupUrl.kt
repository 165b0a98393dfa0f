/*
 * Sets HTTPS, a fixed host and the given path segments, in order, on the first URL builder
 * argument; the second builder is left untouched.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class LeaveGroupUrl(private val pathSegments: List<String>) :
    (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.protocol = URLProtocol.HTTPS
        url.host = "connect-api.service.example"
        url.appendPathSegments(*pathSegments.toTypedArray())
    }
}
