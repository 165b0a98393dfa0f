/*
 * Marker type shared by the discussion item actions, onReplyClicked and onUserProfileClicked.
 */
package com.cyvira.community.presentation.ui.discussions.presentation.utils

interface DiscussionItemAction
