/*
 * Sets HTTPS, the fixed API host and the given path segments, in that order, on the first URL
 * builder it receives.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

private class UrlBuilderAction(
    private val urlSegments: List<String>
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(builder1: URLBuilder, builder2: URLBuilder) {
        builder1.protocol = URLProtocol.HTTPS
        builder1.host = "api.service.example"
        builder1.appendPathSegments(*urlSegments.toTypedArray())
    }
}
