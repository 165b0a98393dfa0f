/*
 * Points a Ktor URLBuilder at a fixed HTTPS host and sets its path to the given segments,
 * replacing any path already on the builder.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

class QuickPlayGamesUrlBlock(val pathSegments: List<String>) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(builder: URLBuilder, u: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.platform.example"
        builder.path(*pathSegments.toTypedArray())
    }
}
