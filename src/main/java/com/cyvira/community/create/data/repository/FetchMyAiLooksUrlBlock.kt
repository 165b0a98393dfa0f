/*
 * URL block for a Ktor request: it sets HTTPS and a fixed host on the first builder, then appends
 * the segments in list order. The second builder is never read.
 */
package com.cyvira.community.create.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

class FetchMyAiLooksUrlBlock(
    val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, current: URLBuilder) {
        urlBuilder.protocol = URLProtocol.HTTPS
        urlBuilder.host = "connect-api.example"
        urlBuilder.appendPathSegments(*pathSegments.toTypedArray())
    }
}
