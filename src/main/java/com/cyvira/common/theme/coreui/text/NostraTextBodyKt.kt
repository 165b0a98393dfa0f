/*
 * Defines three body-text composables that differ only in the NostraTextStyle entry they pass;
 * each forwards its arguments to text. JvmName sets the JVM class to NostraTextBodyKt, which would
 * otherwise be NostraTextBodyKtKt from the file name, so Java callers see the shorter name.
 */
@file:JvmName("NostraTextBodyKt")

package com.cyvira.common.theme.coreui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * color has no default yet follows the defaulted modifier, so callers pass it by name or give
 * modifier positionally first. By default, text is capped at five lines, and both soft wrapping
 * and enabled are off.
 */
@Composable
fun BodyLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 5,
    minLines: Int = 1,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    enabled: Boolean = false
) {
    // All ten parameters are passed by name, so a reordering of text's signature cannot mismatch
    // arguments here; only style is fixed.
    text(
        text = text,
        style = NostraTextStyle.BodyLarge,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
        enabled = enabled
    )
}

/**
 * Same signature and defaults as BodyLarge; only the style differs, so a changed default should be
 * mirrored across all three to keep them interchangeable.
 */
@Composable
fun BodyMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 5,
    minLines: Int = 1,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    enabled: Boolean = false
) {
    text(
        text = text,
        style = NostraTextStyle.BodyMedium,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
        enabled = enabled
    )
}

/**
 * Uses NostraTextStyle.BodySmall; otherwise identical to BodyLarge, including maxLines 5 and
 * enabled false by default.
 */
@Composable
fun BodySmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 5,
    minLines: Int = 1,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    enabled: Boolean = false
) {
    text(
        text = text,
        style = NostraTextStyle.BodySmall,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
        enabled = enabled
    )
}
