/*
 * Renders a tab label by forwarding to text with the TabMedium style and clipped overflow fixed,
 * leaving content, colour and interaction to the caller.
 */
package com.cyvira.common.theme.coreui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Defaults allow up to 5 lines, start disabled and use a no-op click handler; every parameter is
 * forwarded unchanged.
 */
@Composable
@JvmName("TextTabs")
fun TextTabs(
    text: String, modifier: Modifier = Modifier,
    color: Color,
    maxLines: Int = 5,
    isSelected: Boolean = false,
    textDecoration: TextDecoration? = null,
    onClicked: (Int) -> Unit = {},
    enabled: Boolean = false
) {
    // isSelected is passed on as selectable. Clip cuts text past maxLines with no ellipsis.
    text(
        text = text,
        style = NostraTextStyle.TabMedium,
        color = color,
        textDecoration = textDecoration,
        selectable = isSelected,
        maxLines = maxLines,
        overflow = TextOverflow.Clip,
        modifier = modifier,
        onClicked = onClicked,
        enabled = enabled,
    )
}
