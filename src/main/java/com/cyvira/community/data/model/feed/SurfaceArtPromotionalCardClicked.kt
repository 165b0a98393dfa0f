package com.cyvira.community.data.model.feed

/**
 * The call to action on the AI-looks promotional card.
 */
data object SurfaceArtPromotionalCardClicked : CommunityFeedEvent
