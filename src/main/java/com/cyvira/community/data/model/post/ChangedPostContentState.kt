/*
 * Holds optional post text (default null) and a string-keyed media map (default empty).
 */
package com.cyvira.community.data.model.post

data class ChangedPostContentState(
    val postText: String? = null,
    val media: Map<String, Any> = emptyMap(),
)
