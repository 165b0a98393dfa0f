/*
 * Renders tag labels by forwarding every argument to the shared text composable with the TagMedium
 * style, so tags keep one style while callers choose color, alignment, line limits, decoration and
 * selection.
 */
package com.cyvira.common.theme.coreui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun NostraTextTag(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 5,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    selectable: Boolean = false,
) {
    // minLines is fixed at 1 rather than taken from the caller, unlike the title composables.
    text(
        text = text,
        style = NostraTextStyle.TagMedium,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = 1,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
        selectable = selectable
    )
}
