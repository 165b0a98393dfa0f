/*
 * A URL-block lambda that sets the HTTPS scheme and a fixed host. It then appends the given
 * segments in list order after any path segments the builder already has.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class ProfilePostsUrlBuilder(private val urlSegments: List<String>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, u: URLBuilder) {
        url.run {
            protocol = URLProtocol.HTTPS
            host = "connect-api.example"
            appendPathSegments(*urlSegments.toTypedArray())
        }
    }
}
