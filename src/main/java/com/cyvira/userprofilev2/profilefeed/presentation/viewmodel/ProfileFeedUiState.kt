package com.cyvira.userprofilev2.profilefeed.presentation.viewmodel

import com.cyvira.network.ErrorResponse

/**
 * The last success message and the last error of a feed action; the screen shows each once and
 * clears it.
 */
data class ProfileFeedUiState(
    val success: String?,
    val error: ErrorResponse?,
)
