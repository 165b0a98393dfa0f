/*
 * Configures the post-details comments URL as HTTPS on a fixed host and appends the given path
 * segments after any existing path; the second builder argument is not read.
 */
package com.cyvira.community.data.repository

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

internal class PostDetailsCommentsUrlBuilder(
  private val pathSegments: List<String>
) : (URLBuilder, URLBuilder) -> Unit {
  override fun invoke(
    urlBuilder: URLBuilder,
    @Suppress("UNUSED_PARAMETER") unusedBuilder: URLBuilder
  ) {
    urlBuilder.apply {
      protocol = URLProtocol.HTTPS
      host = "connect-api.example"
      appendPathSegments(*this@PostDetailsCommentsUrlBuilder.pathSegments.toTypedArray())
    }
  }
}
