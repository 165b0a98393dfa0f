/*
 * Immutable block-request snapshot; the defaults mean idle, not blocked and no error.
 */
package com.cyvira.common.user.presentation.viewmodel

import com.cyvira.network.ErrorResponse

data class BlockUserState(
    val blockSuccess: Boolean = false,
    val isLoading: Boolean = false,
    val error: ErrorResponse? = null,
)
