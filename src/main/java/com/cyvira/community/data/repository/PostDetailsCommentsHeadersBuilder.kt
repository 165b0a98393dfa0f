/*
 * Fills in the headers for the post-details comments request: a JSON Content-Type first, then
 * every caller header.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class PostDetailsCommentsHeadersBuilder(private val requestHeaders: Map<String, String>) :
  (HeadersBuilder) -> Unit {
  override fun invoke(headerBuilder: HeadersBuilder) {
    mapOf(
      HttpHeaders.ContentType to "application/json"
    ).forEach { (key, value) ->
      headerBuilder.append(key, value)
    }
    // Headers are appended, so a caller Content-Type becomes a second value.
    requestHeaders.forEach { (key, value) ->
      headerBuilder.append(key, value)
    }
  }
}
