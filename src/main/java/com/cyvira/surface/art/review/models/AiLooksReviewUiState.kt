/*
 * Immutable snapshot of the review screen: validation phase, progress, rejection message and
 * bottom-sheet flag.
 */
package com.cyvira.surface.art.review.models

data class AiLooksReviewUiState(
    val uiProgressState: ReviewState,
    val imageValidationProgress: Float,
    val rejectedImageError: String? = null,
    val openRecommendedBottomSheet: Boolean = false
)
