/*
 * Sets HTTPS, a fixed host and the given path segments on a Ktor URLBuilder.
 */
package com.cyvira.chat.group.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class GroupInviteActionUrlBuilder(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(
        builder: URLBuilder,
        url: URLBuilder
    ) {
        // Only the first builder is changed, and the second argument is ignored.
        builder.apply {
            protocol = URLProtocol.HTTPS
            host = "api.chatservice.example"
            // Segments are added in list order after any existing path; for example, ["invite",
            // "accept"] adds /invite/accept.
            appendPathSegments(*this@GroupInviteActionUrlBuilder.pathSegments.toTypedArray())
        }
    }
}
