/*
 * Sets up the URL for the comments request as HTTPS on a fixed host, with the given segments
 * appended after any path the builder already holds; the second builder argument is ignored.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class CommentsUrlBuilder(
  private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
  override fun invoke(
    urlBuilder: URLBuilder,
    @Suppress("UNUSED_PARAMETER") unusedBuilder: URLBuilder
  ) {
    urlBuilder.apply {
      protocol = URLProtocol.HTTPS
      host = "connect-api.example"
      appendPathSegments(*this@CommentsUrlBuilder.pathSegments.toTypedArray())
    }
  }
}
