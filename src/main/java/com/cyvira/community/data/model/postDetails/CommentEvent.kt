/*
 * Closed set of comment events, so a when over them needs no else.
 */
package com.cyvira.community.data.model.postDetails

sealed interface CommentEvent
