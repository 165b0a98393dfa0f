package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * URL setup for the activities request: fixed protocol and host, followed by the given
 * path segments.
 */
internal class FetchActivitiesUrlBuilder(pathSegments: List<String>) :
    Function2<URLBuilder, URLBuilder, Unit> {
    val pathSegments: List<String> = pathSegments
    /**
     * The second argument is not read; only the first builder is configured.
     */
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.protocol = URLProtocol.HTTPS
        url.host = "connect-api.example"
        // Segments are added in list order; an empty list leaves the path with no segments.
        url.appendPathSegments(*pathSegments.toTypedArray())

    }
}
