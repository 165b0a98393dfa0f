/*
 * One regex match: its source text, the URL and its inclusive indices.
 */
package com.cyvira.common.utils

data class UrlWithIndices(
    val text: String,
    val url: String,
    val startIndex: Int,
    val endIndex: Int
)
