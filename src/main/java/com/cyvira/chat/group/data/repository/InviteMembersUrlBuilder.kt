/*
 * Function object that sets a Ktor URLBuilder to HTTPS on a fixed host and replaces its path with
 * the given segments in order.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class InviteMembersUrlBuilder(private val pathSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke( url: URLBuilder, it: URLBuilder ) {
        url.protocol = URLProtocol.HTTPS
        url.host = "connect-api.service.example"
        url.path(*pathSegments.toTypedArray())
    }
}
