/*
 * A callable that edits a Compose list state in place of one item. It looks up the first entry
 * whose uri equals uriState's current value and replaces it with the given uri converted to
 * PostMedia. All mode values take the same path.
 */
package com.cyvira.common.utils

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.toPostMedia

// Replaces the media matching the selected uri with media built from the new uri
class EffectMediaFunction(
    private val mode: Int,
    private val listState: MutableState<List<PostMedia>>,
    private val uriState: MutableState<Uri?>
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        when (mode) {
            1 -> replaceMedia(uri)
            2 -> replaceMedia(uri)
            else -> replaceMedia(uri)
        }
    }

    private fun replaceMedia(uri: Uri?) {
        val updatedList = listState.value.toMutableList()
        val uriInList = updatedList.indexOfFirst {
            it.uri == uriState.value
        }
        // A null uri or no matching entry leaves the contents unchanged, yet a fresh list copy is
        // still assigned, so observers see a new value.
        if (uri != null && uriInList != -1)
            updatedList[uriInList] = uri.toPostMedia()
        listState.value = updatedList
    }
}
