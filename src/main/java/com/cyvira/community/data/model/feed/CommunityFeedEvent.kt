/*
 * Sealed marker type whose implementers must sit in this package and module.
 */
package com.cyvira.community.data.model.feed

sealed interface CommunityFeedEvent
