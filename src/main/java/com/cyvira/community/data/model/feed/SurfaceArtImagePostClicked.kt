package com.cyvira.community.data.model.feed

/**
 * Click event for a SurfaceArt image post.
 */
data class SurfaceArtImagePostClicked(val referenceImageId: String) : CommunityFeedEvent
