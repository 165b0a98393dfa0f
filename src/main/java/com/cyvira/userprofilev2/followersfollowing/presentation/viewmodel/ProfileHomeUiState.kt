/*
 * A follow request's loading flag, success flag and error message.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel

data class ProfileHomeUiState(
    val loadingFollowRequest: Boolean,
    val followSuccess: Boolean,
    val error: String?
)
