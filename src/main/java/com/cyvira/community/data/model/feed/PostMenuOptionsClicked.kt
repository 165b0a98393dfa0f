/*
 * Feed event pairing a Post with the PostUserAction chosen from its options menu.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.community.data.model.post.Post
import com.cyvira.community.data.model.post.PostUserAction

data class PostMenuOptionsClicked(
    val post: Post,
    val postUserAction: PostUserAction
) : CommunityFeedEvent
