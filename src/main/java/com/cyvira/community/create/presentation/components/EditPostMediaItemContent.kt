/*
 * Draws one thumbnail of the media strip with a small close badge at its top-end corner. Tapping
 * the image selects the item by writing its own index into currentIndexState, the state the parent
 * preview reads to choose its large item. Tapping the badge reports the index to
 * onRemoveMediaItem, then pulls the selected index back inside the list that will remain.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.PostMediaType

@Composable
fun EditPostMediaItemContent(
    mediaItems: List<PostMedia>,
    currentIndexState: MutableIntState,
    onRemoveMediaItem: (index: Int) -> Unit,
    index: Int
) {
    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
        // getOrNull gives a null model instead of throwing if index is outside the list, for
        // example while the list is shrinking after a removal.
        val currentMedia = mediaItems.getOrNull(index)
        loadImageComposable(
            model = currentMedia?.let {
                when (it.mediaType) {
                    // Image items load their uri, and every other type loads only thumbnail;
                    // unlike the large preview, there is no fallback to thumbnailUrl here.
                    PostMediaType.IMAGE -> it.uri
                    else -> it.thumbnail
                }
            },
            modifier = Modifier
                .padding(top = 8.dp, end = 8.dp)
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.Black, RoundedCornerShape(8.dp))
                .clickable {
                    currentIndexState.intValue = index
                },
        )
        Image(
            imageVector = Icons.Filled.Close,
            contentDescription = "Remove This Media",
            modifier = Modifier
                .size(16.dp)
                .background(NostraColor.Warning, CircleShape)
                .padding(4.dp)
                .align(alignment = Alignment.TopEnd)
                .clickable {
                    onRemoveMediaItem(index)
                    // Keep the selected index inside the list that remains after the removal
                    if (currentIndexState.intValue > mediaItems.lastIndex - 1) {
                        // mediaItems is still the list from before the removal, so lastIndex - 1
                        // is the last index that will remain: with 3 items the selection is
                        // clamped to 1, and with a single item maxOf keeps it at 0 instead of -1.
                        currentIndexState.intValue = maxOf(0, mediaItems.lastIndex - 1)
                    }
                },
            colorFilter = ColorFilter.tint(
                Color.Black,
                blendMode = BlendMode.SrcIn
            ),
        )
    }
}
