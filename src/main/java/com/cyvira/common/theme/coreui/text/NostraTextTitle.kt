/*
 * Offers two title text composables that differ only in the style they pass, TitleLarge or
 * TitleXLarge, and otherwise forward each argument unchanged to the shared text composable. Color
 * has no default and must be given, and unlike the tag composable these expose minLines.
 */
package com.cyvira.common.theme.coreui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * With minLines at 1 and maxLines at 5 by default, an untouched call allows one to five lines.
 */
@Composable
fun NostraTextTitleLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 5,
    minLines: Int = 1,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    selectable: Boolean = false,

    ) {
    // Only the style argument separates this call from the one in NostraTextTitleXLarge, so a
    // change to the forwarded parameters belongs in both.
    text(
        text = text,
        style = NostraTextStyle.TitleLarge,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
        selectable = selectable
    )
}

@Composable
fun NostraTextTitleXLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 5,
    minLines: Int = 1,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    selectable: Boolean = false,

    ) {
    // Same forwarding as NostraTextTitleLarge, with the TitleXLarge style.
    text(
        text = text,
        style = NostraTextStyle.TitleXLarge,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
        selectable = selectable
    )
}
