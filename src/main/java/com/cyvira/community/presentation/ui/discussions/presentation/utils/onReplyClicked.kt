package com.cyvira.community.presentation.ui.discussions.presentation.utils

import com.cyvira.community.presentation.ui.discussions.data.DiscussionReply

/**
 * Action class for reply click
 */
data class onReplyClicked(val userReply: DiscussionReply): DiscussionItemAction
