/*
 * Plain state enum tracking the progress of the photo check.
 */
package com.cyvira.surface.art.review.models

/**
 * Progress of the photo check on the review screen.
 */
enum class ReviewState {
    NO_STATE,
    VALIDATING,
    VALIDATION_SUCCESS,
    VALIDATION_ERROR
}
