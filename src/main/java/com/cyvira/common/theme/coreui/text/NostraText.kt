/*
 * Renders themed text in one of two modes. text shows the string as a plain Text that can be made
 * clickable or selectable. When isLink is set, text hands off to linkText instead. linkText finds
 * URLs with TextViewUtils.urlRegex, underlines them in NostraColor.Negative over a base span, and
 * opens a tapped URL through the platform URI handler. On the link path, only the arguments passed
 * to linkText take effect.
 */
package com.cyvira.common.theme.coreui.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.utils.TextViewUtils
import com.cyvira.common.utils.UrlWithIndices

/**
 * style supplies the base TextStyle, and Text applies color, textDecoration and textAlign on top
 * of it. minLines, overflow, selectable, onClicked and enabled are used only when isLink is false.
 */
@Composable
fun text(
    text: String,
    style: NostraTextStyle,
    modifier: Modifier = Modifier,
    softWrap: Boolean = false,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    isLink: Boolean = false,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    selectable: Boolean = false,
    onClicked: ((Int) -> Unit)? = null,
    enabled: Boolean = true
) {
    if (!isLink) {
        // A click handler makes the whole text clickable (while enabled) and reports offset 0.
        val textModifier = if (onClicked != null) {
            modifier.clickable(enabled = enabled) { onClicked(0) }
        } else {
            modifier
        }
        val content: @Composable () -> Unit = {
            Text(
                buildAnnotatedString {
                    append(text)
                },
                modifier = textModifier,
                softWrap = softWrap,
                color = color,
                textAlign = textAlign,
                maxLines = maxLines,
                minLines = minLines,
                style = style.textStyle, textDecoration = textDecoration, overflow = overflow,
                onTextLayout = onTextLayout
            )
        }
        // Both branches use the same content lambda, so selection only adds a wrapper and changes
        // nothing else about the Text.
        if (selectable) SelectionContainer { content() } else content()
    } else {
        // Arguments are positional and follow linkText's parameter order; maxLines and
        // onTextLayout reach ClickableText unchanged.
        linkText(text, style, modifier, softWrap, color, textAlign, maxLines, textDecoration, onTextLayout)
    }
}

@Composable
@JvmName("linkText")
fun linkText(
    text: String,
    style: NostraTextStyle,
    modifier: Modifier,
    softWrap: Boolean = false,
    color: Color,
    textAlign: TextAlign,
    maxLines: Int,
    textDecoration: TextDecoration?,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    val regex = TextViewUtils.urlRegex
    val urlsIndices = regex.findAll(text)
        .map {
            UrlWithIndices(text = text, url = text.substring(it.range), startIndex = it.range.first, endIndex = it.range.last)
        }.toList()

    // Style for detected links
    val linkStyle = SpanStyle(
        color = NostraColor.Negative,
        textDecoration = TextDecoration.Underline
    )

    // ClickableText takes no color or decoration parameter, so the caller's color and
    // textDecoration travel as a span over the whole string.
    val baseStyle = SpanStyle(
        color = color,
        textDecoration = textDecoration
    )

    val annotatedText = buildAnnotatedString {
        addStyle(baseStyle, 0, text.length)
        urlsIndices.forEach {
            // addStyle's end is exclusive, hence endIndex + 1, so the example URL is styled from 3
            // until 14. Link spans are added after the base span, so their color and underline win
            // where the two overlap.
            addStyle(
                linkStyle, it.startIndex, it.endIndex + 1
            )
        }
        append(text)
    }

    val uriHandler = LocalUriHandler.current

    // The offset check is inclusive on both ends to match endIndex. In the example, a tap at
    // offset 13 opens the URL and a tap at 2 opens nothing. Every URL whose range holds the offset
    // is opened.
    val clickListener = remember(urlsIndices, uriHandler) {
        { offset: Int ->
            urlsIndices.forEach { urlWithIndices ->
                if (offset in urlWithIndices.startIndex..urlWithIndices.endIndex) {
                    uriHandler.openUri(urlWithIndices.url.toString())
                }
            }
        }
    }

    // ClickableText has no textAlign parameter, so alignment is folded into the copied style;
    // overflow is fixed to ellipsis here.
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = style.textStyle.copy(textAlign = textAlign),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        softWrap = false,
        onClick = clickListener
    )

}
