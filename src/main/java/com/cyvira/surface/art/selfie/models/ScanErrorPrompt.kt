/*
 * Fixed set of face-positioning problems, each tied to one string resource that the selfie page
 * can show as its error prompt.
 */
package com.cyvira.surface.art.selfie.models

import androidx.annotation.StringRes
import com.cyvira.surface.art.R

/**
 * Sealed with only singleton cases, so a when over it can be exhaustive.
 */
sealed class ScanErrorPrompt(@StringRes val messageResId: Int) {

    data object NoFaceFound : ScanErrorPrompt(R.string.no_face_found_message)

    data object FacePartiallyVisible : ScanErrorPrompt(R.string.partial_face_message)
    data object MultipleFaces : ScanErrorPrompt(R.string.multiple_faces_title)

    data object FaceTooSmall : ScanErrorPrompt(R.string.face_too_small_message)

    data object FaceNotStraight : ScanErrorPrompt(R.string.face_not_straight_message)

}
