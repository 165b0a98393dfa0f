/*
 * Offers body-text composables that each pass their arguments to styledText with one fixed
 * SATextStyle, so the function name picks size and weight. The defaults keep text on one line with
 * softWrap false. Because styledText divides out the font scale only when softWrap is true, these
 * defaults draw the style's sp size with system scaling applied, and overflow is ellipsized.
 */
package com.selrofen.surface.art.commons.styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import com.cyvira.common.theme.coreui.commons.White

/**
 * Unlike the other two, modifier and textAlign have no defaults here, and color defaults to White.
 */
@Composable
@JvmName("mediumBodyMediumText")
fun mediumBodyMediumText(
    text: String,
    modifier: Modifier,
    color: Color = White,
    textAlign: TextAlign?,
    maxLines: Int = 1,
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    styledText(
        text = text,
        style = SATextStyle.MediumBodyMedium,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}


/**
 * Only this one forwards textDecoration; the other two get styledText's default of None.
 */
@Composable
@JvmName("mediumBodyRegularText")
fun mediumBodyRegularText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textDecoration: TextDecoration = TextDecoration.None
) {
    styledText(
        text = text,
        style = SATextStyle.MediumBodyRegular,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        textDecoration = textDecoration,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}


/**
 * Draws the 9 sp XSmallBodyRegular style under the same one-line, no-wrap defaults.
 */
@Composable
@JvmName("xSmallBodyRegularText")
fun xSmallBodyRegularText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    softWrap: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {

    styledText(
        text = text,
        style = SATextStyle.XSmallBodyRegular,
        modifier = modifier,
        softWrap = softWrap,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = onTextLayout
    )
}
