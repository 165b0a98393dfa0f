/*
 * Draws the add tile that closes the thumbnail strip; a click builds a DelegatingAction around
 * onAddMediaItem and invokes it.
 */
package com.cyvira.community.presentation.ui.create

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.cyvira.common.coreui.DelegatingAction

// Aligned through the enclosing column of the media preview.
@Composable
fun ColumnScope.MediaPreviewAddItemContent(onAddMediaItem: () -> Unit) {
  // A fresh Modifier, so callers cannot style the tile.
  val modifier = Modifier
  // Outer 8dp spacing, then a 40dp box with 8dp inner padding, leaves a 24dp icon (40 minus 2
  // times 8).
  Image(
    imageVector = Icons.Filled.Add,
    contentDescription = "Remove Media",
    modifier = modifier
      .padding(8.dp)
      .size(40.dp)
      .background(Color.Black.copy(alpha = 0.05f), shape = RoundedCornerShape(8.dp))
      .padding(8.dp)
      .align(Alignment.CenterHorizontally)
      .clickable(onClick = remember(onAddMediaItem) { { DelegatingAction(17, onAddMediaItem).invoke(); Unit } }),
    colorFilter = ColorFilter.tint(Color.Black)
  )
}
