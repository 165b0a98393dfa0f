package com.cyvira.community.presentation.ui.discussions.presentation.utils

/**
 * Action class for UserProfile
 */
data class onUserProfileClicked(val userId: String): DiscussionItemAction
