/*
 * Provides four headline composables that differ only in the NostraTextStyle they pass to text,
 * imported as nostraText. Each requires a color and defaults maxLines to 1 and softWrap to false.
 * Each forwards its arguments positionally, so their order must match text's parameter list.
 */
package com.cyvira.common.theme.coreui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.cyvira.common.theme.coreui.text.text as nostraText

@Composable
fun headlineLarge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    isLink: Boolean = false
){
    // Parameters after isLink keep text's defaults, so a headline is never selectable or
    // click-handled, has minLines 1, and ellipsizes on overflow.
    nostraText(text, NostraTextStyle.HeadlineLarge, modifier,softWrap, color, textAlign, maxLines, textDecoration,onTextLayout, isLink)
}

@Composable
fun headlineMedium(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    isLink: Boolean = false
){
    // Same forwarding as headlineLarge, using the medium headline style.
    nostraText(text, NostraTextStyle.HeadlineMedium, modifier,softWrap, color, textAlign, maxLines, textDecoration,onTextLayout, isLink)
}

@Composable
fun headlineSmall(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    isLink: Boolean = false
){
    // Same forwarding as headlineLarge, using the small headline style.
    nostraText(text, NostraTextStyle.HeadlineSmall, modifier,softWrap, color, textAlign, maxLines, textDecoration,onTextLayout, isLink)

}

@Composable
fun headlineXL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    softWrap: Boolean = false,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    isLink: Boolean = false
){
    // Same forwarding as headlineLarge, using the XL headline style.
    nostraText(text, NostraTextStyle.HeadlineXL, modifier,softWrap, color, textAlign, maxLines, textDecoration,onTextLayout, isLink)

}
