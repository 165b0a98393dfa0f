/*
 * Handles a tap on an attached media entry. It stores the entry's URI in shared state and then
 * launches the system visual-media picker for the same kind: video entries open a video-only
 * picker and anything else an image-only one. Both case indexes run the same steps.
 */
package com.cyvira.community.create.presentation.components

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.PostMediaType

class PickMediaLambda(private val pickerLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>, private val selectedUri: MutableState<Uri?>, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // A null or non-PostMedia argument throws here, before the state changes.
                selectedUri.value = (p1 as PostMedia).uri
                pickerLauncher.launch(PickVisualMediaRequest(if (p1.mediaType == PostMediaType.VIDEO) ActivityResultContracts.PickVisualMedia.VideoOnly else ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
            else -> {
                selectedUri.value = (p1 as PostMedia).uri
                pickerLauncher.launch(PickVisualMediaRequest(if (p1.mediaType == PostMediaType.VIDEO) ActivityResultContracts.PickVisualMedia.VideoOnly else ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
    }
}
