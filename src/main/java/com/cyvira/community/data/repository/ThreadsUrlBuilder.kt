/*
 * Sets HTTPS and the fixed backend host on the builder, then throws NullPointerException, so those
 * two changes are already made when it throws.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

// URL block of the threads request.
class ThreadsUrlBuilder : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(builder: URLBuilder, current: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "community-backend.example"
        throw NullPointerException()
    }
}
