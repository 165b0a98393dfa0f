/*
 * Draws text with Material3 Text using a style from SATextStyle, always ellipsizing overflow past
 * maxLines. softWrap only picks the font size here. When it is true, the style's size is divided
 * by the current fontScale and truncated to whole sp; when it is false, the size is kept
 * unchanged.
 */
package com.selrofen.surface.art.commons.styles

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
@JvmName("styledText")
fun styledText(
    text: String,
    style: SATextStyle,
    modifier: Modifier, softWrap: Boolean, color: Color,
    textAlign: TextAlign?,
    textDecoration: TextDecoration? = TextDecoration.None,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit
) {

    val textStyle = style.textStyle

    // Example with softWrap true: 13 sp at fontScale 1.15 gives 11.3, which is truncated to 11 sp.
    val spanStyle = textStyle.toSpanStyle()

    // Divides out the system font scale so the text keeps its base size.
    val newFont =
        if (softWrap) ((spanStyle.fontSize.value / LocalDensity.current.fontScale).toInt()).sp else spanStyle.fontSize

    // Only fontSize is replaced; line height and the other style settings stay as defined.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = textStyle.copy(fontSize = newFont)
    )
}
