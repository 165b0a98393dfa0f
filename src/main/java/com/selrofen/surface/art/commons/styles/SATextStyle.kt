/*
 * Defines a closed set of named text styles, each holding a Compose TextStyle copied from a shared
 * base with its own size, weight and line height. styledText reads textStyle from whichever object
 * a caller passes.
 */
package com.selrofen.surface.art.commons.styles

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.cyvira.surface.art.ui.theme.interFontFamily
import com.cyvira.surface.art.ui.theme.resourceFontFamily

sealed class SATextStyle(val textStyle: TextStyle) {

    companion object {
        /**
         * Every style below copies this base, so changing its font family or padding setting
         * changes all four.
         */
        private val baseTextStyle = TextStyle(
            fontFamily = interFontFamily,
            platformStyle = PlatformTextStyle(includeFontPadding = true),
        )
        private val resourceBaseStyle = TextStyle(
            fontFamily = resourceFontFamily,
            platformStyle = PlatformTextStyle(includeFontPadding = true),
        )
    }

    /**
     * Largest here: 15 sp Medium on 20 sp lines.
     */
    data object LargeBodyMedium : SATextStyle(
        baseTextStyle.copy(
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
        )
    )

    data object MediumBodyMedium : SATextStyle(
        baseTextStyle.copy(
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp,
        )
    )

    /**
     * Matches MediumBodyMedium in size and line height and differs only in Normal weight.
     */
    data object MediumBodyRegular : SATextStyle(
        baseTextStyle.copy(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
        )
    )

    /**
     * Smallest at 9 sp; with softWrap true and fontScale 2.0, 9 / 2 = 4.5 is truncated to 4 sp.
     */
    data object XSmallBodyRegular : SATextStyle(
        baseTextStyle.copy(
            fontSize = 9.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 12.sp,
        )
    )
}
