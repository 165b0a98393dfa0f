/*
 * Sets a Ktor URLBuilder to HTTPS on a fixed host and sets its path from the stored segments, in
 * list order.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

internal class ConversationUrlBuilder(
    private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, urlBuilder: URLBuilder) {
        builder.protocol = URLProtocol.HTTPS
        builder.host = "connect-api.selrofen.com"
        builder.path(*pathSegments.toTypedArray())
    }

}
