package com.cyvira.community.data.model.postDetails

/**
 * Sent when a non-member acts on a comment: the join-community sheet opens.
 */
data object OpenJoinCommunityFlow : CommentEvent
