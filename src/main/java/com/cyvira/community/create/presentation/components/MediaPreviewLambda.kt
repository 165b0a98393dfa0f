/*
 * Serves two roles, chosen by which constructor is used. Given a media list, an index state and a
 * removal callback, it fills a lazy list with one edit item per media entry, plus an add slot when
 * the list is empty. Given a picker launcher, UI state and a URI holder, it handles a tap on a
 * media entry. In that case the AI avatar feature goes straight to its callback; otherwise the
 * entry's URI is stored and then the system picker opens for the same media kind.
 */
package com.cyvira.community.create.presentation.components

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.presentation.viewmodel.CreatePostUiState
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.PostMediaType

class MediaPreviewLambda : (Any?) -> Unit {
    private val caseIndex: Int
    private val onAiAvatar: () -> Unit

    /**
     * These three fields hold different types for each constructor and are cast back in invoke, so
     * they only work with the case index set beside them. An argument meant for the other role
     * makes the casts throw.
     */
    private val source: Any?
    private val state: Any?
    private val target: Any?

    constructor(source: List<*>, state: MutableIntState, target: (Any?) -> Unit, onAiAvatar: () -> Unit) {
        caseIndex = 0
        this.onAiAvatar = onAiAvatar
        this.source = source
        this.state = state
        this.target = target
    }

    constructor(onAiAvatar: () -> Unit, source: ManagedActivityResultLauncher<PickVisualMediaRequest, *>, state: MutableState<CreatePostUiState>, target: MutableState<Uri?>) {
        caseIndex = 1
        this.onAiAvatar = onAiAvatar
        this.source = source
        this.state = state
        this.target = target
    }

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // In this role the argument is the lazy list receiver, and each item's index is
                // passed on to its edit item.
                val scope: LazyListScope = p1 as LazyListScope
                val list = source as List<*>
                val currentIndexState = state as MutableIntState
                val onRemove = target as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                scope.items(count = list.size) { index ->
                    EditPostMediaItemContent(list as List<PostMedia>, currentIndexState, { onRemove(it) }, index)
                }
                // Offer the add-media slot only while nothing is attached
                if (list.size < 1) scope.item(null, null) { EditPostMediaAddContent(onAiAvatar) }
            }
            else -> {
                // The state is read at tap time, so a feature change made after construction still
                // takes effect.
                val uiState: CreatePostUiState = (state as MutableState<CreatePostUiState>).value
                if (uiState.feature == FetchDefaultThreadFeature.AI_AVATAR) {
                    onAiAvatar()
                } else {
                    (target as MutableState<Uri?>).value = (p1 as PostMedia).uri
                    (source as ManagedActivityResultLauncher<PickVisualMediaRequest, *>).launch(PickVisualMediaRequest(if (p1.mediaType == PostMediaType.VIDEO) ActivityResultContracts.PickVisualMedia.VideoOnly else ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
            }
        }
    }
}
