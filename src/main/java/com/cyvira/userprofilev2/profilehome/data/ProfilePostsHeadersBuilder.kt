package com.cyvira.userprofilev2.profilehome.data

import androidx.credentials.ButtonClickListener
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class ProfilePostsHeadersBuilder(private val headers: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.run {
            // The JSON Content-Type defaults are written first, so entries in headers with the
            // same key are applied after them and can override them.
            val defaults = ButtonClickListener.defaultHeaders(this, HttpHeaders.ContentType, "application/json")
            while (defaults.hasNext()) {
                val entry = defaults.next()
                e(entry.key, entry.value)
            }
            headers.forEach { e(it.key, it.value) }
        }
    }
}
