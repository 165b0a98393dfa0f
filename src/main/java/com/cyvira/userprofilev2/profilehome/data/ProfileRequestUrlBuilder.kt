/*
 * Fills the URL for a request: sets HTTPS and a fixed host, then appends the given segments. Its
 * two URLBuilder arguments fit Ktor's receiver-plus-parameter url block; only the first is used.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

public class ProfileRequestUrlBuilder(public val segments: List<String>) :
    Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, none: URLBuilder) {
        url.protocol = URLProtocol.HTTPS
        url.host = "connect-api.example"
        url.appendPathSegments(*segments.toTypedArray())
    }
}
