/*
 * URL lambda object that sets the builder to HTTPS on BASE_HOST with the given path segments,
 * matching applyPathAndParams.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class SavePostPathBlock(
    private val pathSegments: List<String>
):
    (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.apply {
            protocol = URLProtocol.HTTPS
            host = BASE_HOST
            path(*pathSegments.toTypedArray())
        }
    }
}
