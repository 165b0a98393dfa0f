/*
 * Draws one thumbnail in the media strip with a small close badge on its top-right corner. Tapping
 * the thumbnail invokes a MediaIndexSetter built from its index and the shared selected-index
 * state. Tapping the badge invokes a MediaItemClickHandler built from the index, the list, that
 * state and onRemoveMediaItem. Each click lambda is remembered against the values it captures and
 * ends in Unit so it matches the onClick type.
 */
package com.cyvira.community.presentation.ui.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.utils.imageutils.UrlImageFromFile
import com.cyvira.community.create.presentation.components.MediaIndexSetter
import com.cyvira.community.create.presentation.components.MediaItemClickHandler
import com.cyvira.community.data.model.post.PostMedia
import com.cyvira.community.data.model.post.PostMediaType

@Composable
fun LazyItemScope.MediaPreviewItemContent(
  index: Int,
  mediaItems: List<PostMedia>,
  selectedIndex: MutableIntState,
  onRemoveMediaItem: (Int) -> Unit
) {
  // A fresh Modifier, so the strip controls spacing only through the index passed in.
  val modifier = Modifier
  // An 8dp inset on both sides puts 16dp between neighbouring thumbnails.
  Box(
    modifier.padding(horizontal = 8.dp)
  ) {
    // Uses the same rule as the large preview: images show their uri, videos their thumbnail.
    val selectedItem = mediaItems.getOrNull(index)
    // The 8dp top and end padding makes the Box 48dp wide while the thumbnail spans 0 to 40dp, so
    // the 16dp badge at 32 to 48dp overlaps its corner by half.
    UrlImageFromFile(
      data = if (selectedItem?.mediaType?.equals(PostMediaType.IMAGE) == true)
        selectedItem.uri
      else
        selectedItem?.thumbnail,
      modifier = modifier
        .padding(top = 8.dp, end = 8.dp)
        .size(40.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(Color.Black, shape = RoundedCornerShape(8.dp))
        .clickable(onClick = remember(index, selectedIndex) { { MediaIndexSetter(index, selectedIndex, 1).invoke(); Unit } }),
    )
    // Drawn after the thumbnail so it sits on top; 4dp padding inside 16dp leaves an 8dp icon, and
    // the list in the remember keys means a new list rebuilds the handler.
    Image(
      imageVector = Icons.Filled.Close,
      contentDescription = "Remove This Media",
      modifier = modifier
        .size(16.dp)
        .background(NostraColor.Warning, shape = CircleShape)
        .padding(4.dp)
        .align(Alignment.TopEnd)
        .clickable(onClick = remember(index, mediaItems, selectedIndex, onRemoveMediaItem) { { MediaItemClickHandler(index, mediaItems, selectedIndex, onRemoveMediaItem, 1).invoke(); Unit } }),
      colorFilter = ColorFilter.tint(Color.Black)
    )
  }
}
