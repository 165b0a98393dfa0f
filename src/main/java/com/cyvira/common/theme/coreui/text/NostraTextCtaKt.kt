/*
 * Defines the call-to-action text composables, built like those in NostraTextBodyKt: each takes
 * the same ten parameters with the same defaults and forwards them by name to text with a fixed
 * NostraTextStyle entry. JvmName keeps the JVM class name NostraTextCtaKt instead of
 * NostraTextCtaKtKt.
 */
@file:JvmName("NostraTextCtaKt")

package com.cyvira.common.theme.coreui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * enabled defaults to false here too, so callers that need it true must pass it explicitly.
 */
@Composable
fun CtaLarge(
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
    // Only style is fixed to NostraTextStyle.CtaLarge; every other argument reaches text
    // unchanged, including a null textDecoration.
    text(
        text = text,
        style = NostraTextStyle.CtaLarge,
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
 * Mirrors CtaLarge with NostraTextStyle.CtaMedium; its signature matches the body functions, so
 * call sites can swap one for another.
 */
@Composable
fun CtaMedium(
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
        style = NostraTextStyle.CtaMedium,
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
