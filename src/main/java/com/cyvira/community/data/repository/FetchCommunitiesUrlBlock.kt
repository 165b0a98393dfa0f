/*
 * URL callback that sets HTTPS and a fixed host on the first builder, then sets its path from the
 * given segments in list order.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

/**
 * Function to build URL for fetching communities
 */
class FetchCommunitiesUrlBlock(
    private val segments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, it: URLBuilder) {
        with(builder) {
            protocol = URLProtocol.HTTPS
            host = "connect-api.example"
            path(*segments.toTypedArray())
        }
    }
}
