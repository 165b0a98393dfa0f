/*
 * Plain enum of face check results that reject a photo.
 */
package com.cyvira.surface.art.selfie.models

/**
 * Why a photo failed the face check.
 */
enum class FaceScanError {
    NO_IMAGE,
    NO_FACE,
    MULTIPLE_FACE,
    FACE_TOO_SMALL,
    FACE_NOT_STRAIGHT,
    FACE_PARTIALLY_VISIBLE,
    ERROR
}
