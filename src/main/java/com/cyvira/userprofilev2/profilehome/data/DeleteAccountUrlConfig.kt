/*
 * Returns a URL block that sets HTTPS, the fixed backend host and the given segments as the path.
 */
package com.cyvira.userprofilev2.profilehome.data

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.path

internal fun deleteAccountUrl(pathSegments: List<String>): URLBuilder.(URLBuilder) -> Unit = {
    protocol = URLProtocol.HTTPS
    host = "backend.example"
    path(*pathSegments.toTypedArray())
}
