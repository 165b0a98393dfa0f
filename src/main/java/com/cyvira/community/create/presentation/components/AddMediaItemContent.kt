/*
 * Draws a plus tile centered in its column that calls onAddMediaItem when tapped; it is an
 * extension on ColumnScope so that align(Alignment.CenterHorizontally) is available.
 */
package com.cyvira.community.create.presentation.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.AddMediaItemContent(
    onAddMediaItem: () -> Unit
) {
    // The first padding leaves an 8 dp margin, size(40.dp) sets the tile, and the second padding
    // insets the icon to 24 dp; because clickable comes after that inset, only the inner 24 dp
    // area reacts to taps.
    Image(
        imageVector = Icons.Filled.Add,
        contentDescription = "Remove Media",
        modifier = Modifier
            .padding(8.dp)
            .size(40.dp)
            .background(
                color = Color.Black.copy(alpha = .05f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp)
            .align(Alignment.CenterHorizontally)
            .clickable { onAddMediaItem() },
        colorFilter = ColorFilter.tint(Color.Black, blendMode = BlendMode.SrcIn),
    )
}
