/*
 * Handles taps on the preview's action button. Mode 0 discards the picked media and navigates
 * back. Any other mode submits the selection, checking the notification permission first on
 * Android 13 and later.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat

import com.cyvira.common.NostraLogger

import kotlinx.coroutines.flow.update

class PreviewActionClickListener(
    val fragment: NewChatMsgMediaPreviewFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The shared list is emptied before going back, so whatever reads the view model
                // next finds no leftover media.
                fragment.viewModel.mutableMediaList.update { emptyList() }
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
                // versions submit directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permission = Manifest.permission.POST_NOTIFICATIONS
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                        NostraLogger.log("NewChatMsgMediaPreviewFragment", "Notification permission already granted")
                        fragment.submitSelection()
                    } else {
                        // When the permission is not granted, nothing is submitted here, and the
                        // request goes through the fragment's permissionLauncher instead.
                        fragment.permissionLauncher.launch(arrayOf(permission))
                    }
                }else{
                    fragment.submitSelection()
                }
            }
        }
    }
}
