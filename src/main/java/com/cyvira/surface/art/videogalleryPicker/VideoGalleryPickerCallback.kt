/*
 * Acts as one no-argument callback for VideoGalleryPickerFragment, with the behaviour picked by
 * kind: 0 and 1 read fragment arguments, 2 sends a back press, 3 checks the camera permission, and
 * any other value finishes the activity. Kinds other than 0 and 1 call requireActivity or
 * requireContext, so they throw if the fragment is not attached.
 */
package com.cyvira.surface.art.videogalleryPicker

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.cyvira.common.data.surface_art.AiLooksCreationSource

class VideoGalleryPickerCallback(
    val fragment: VideoGalleryPickerFragment,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.arguments?.getString("ARG_REFERENCE_IMAGE_ID")
            }
            1 -> {
                // A missing argument throws the exception below, and valueOf also throws if the
                // stored name matches no AiLooksCreationSource constant.
                fragment.arguments?.getString("ARG_AI_AVATAR_CREATION_SOURCE")
                    ?.let { AiLooksCreationSource.valueOf(it) }
                    ?: throw IllegalArgumentException("AiAvatarCreationSource can't be null")
            }
            2 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA
                )
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        permissions[0]
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.onCameraPermissionGranted()
                } else {
                    fragment.permissionLauncher.launch(permissions)
                }
                Unit
            }
            else -> {
                fragment.requireActivity().finish()
            }
        }
    }
}
