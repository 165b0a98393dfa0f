/*
 * Adds the headers for the comments request: a JSON Content-Type comes first, then the caller's
 * headers.
 */
package com.cyvira.community.data.repository

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class CommentsHeadersBuilder(private val requestHeaders: Map<String, String>) :
  (HeadersBuilder) -> Unit {
  override fun invoke(headerBuilder: HeadersBuilder) {
    mapOf(
      HttpHeaders.ContentType to "application/json"
    ).forEach { (key, value) ->
      headerBuilder.append(key, value)
    }
    // Caller headers are appended, not set, so a second Content-Type adds a value.
    requestHeaders.forEach { (key, value) ->
      headerBuilder.append(key, value)
    }
  }
}
