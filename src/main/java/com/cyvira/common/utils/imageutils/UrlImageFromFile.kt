/*
 * Composable wrapper that hands any model, whether a URL, a file or a content URI, unchanged to
 * loadImageComposable, and crops to fill its bounds unless another ContentScale is given.
 */
package com.cyvira.common.utils.imageutils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * Shows an image from a URL or a local file/content URI (whatever Coil accepts as data) through
 * the shared image loader.
 */
@Composable
fun UrlImageFromFile(
    data: Any?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    loadImageComposable(
        model = data,
        modifier = modifier,
        contentScale = contentScale
    )
}
