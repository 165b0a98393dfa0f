/*
 * Defines a closed set of named text styles for the design system, each a data object wrapping one
 * Compose TextStyle. All of them start from the companion's baseStyle and override only font
 * weight, font size and line height, so family and platform settings stay shared. Callers read
 * textStyle from an object, or pass the object itself, as TextTabs does with TabMedium.
 */
package com.cyvira.common.theme.coreui.text

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Because the class is sealed, the full list of styles is fixed here, so a when over
 * NostraTextStyle can be exhaustive without an else branch.
 */
sealed class NostraTextStyle(val textStyle: TextStyle) {

    companion object {
        /**
         * Every object below copies this, so changing the family or platform style here changes
         * all of them at once.
         */
        val baseStyle = TextStyle(fontFamily = NostraFontFamily, platformStyle = PlatformTextStyle())
        /**
         * Uses the same default platform style as baseStyle but the icon font family, and sets no
         * size or weight of its own.
         */
        val iconFontStyle = TextStyle(fontFamily = NostraIconFontFamily, platformStyle = PlatformTextStyle())
    }
    /**
     * Line height exceeds font size in each object; here 36sp minus 32sp leaves 4sp of leading.
     */
    data object HeadlineXXL : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 32.sp,
            lineHeight = 36.sp
        )
    )

    data object HeadlineXL : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Black,
            fontSize = 22.sp,
            lineHeight = 26.sp
        )
    )

    data object HeadlineLarge : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
            lineHeight = 22.sp
        )
    )

    /**
     * Matches HeadlineLarge at 18sp over 22sp and differs only in the Black weight.
     */
    data object HeadlineLargeBlack : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Black,
            fontSize = 18.sp,
            lineHeight = 22.sp
        )
    )
    data object HeadlineMedium : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            lineHeight = 20.sp
        )
    )

    data object HeadlineSmall : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 16.sp
        )
    )

    /**
     * Has the same 16sp size as HeadlineMedium but a taller 24sp line and Black weight, giving 8sp
     * of leading instead of 4sp.
     */
    data object SectionHeader1 : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Black,
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    )

    data object SectionHeader2 : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Black,
            fontSize = 14.sp,
            lineHeight = 16.sp
        )
    )

    data object BodyLarge : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
    )

    data object BodyMedium : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
    )

    data object BodySmall : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    )

    data object TabLarge : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 16.sp
        )
    )

    data object TabMedium : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    )

    /**
     * Holds the same weight, size and line height as TagLarge, so their textStyle values compare
     * equal even though the objects are distinct.
     */
    data object TabXLarge : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 16.sp
        )
    )

    data object TagLarge : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            lineHeight = 16.sp
        )
    )
    /**
     * Uses Normal 12sp over 16sp, as TabMedium and TitleLarge do; an edit to one of these does not
     * carry over to the others.
     */
    data object TagMedium : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    )

    data object TagSmall : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 10.sp,
            lineHeight = 12.sp
        )
    )

    data object TitleLarge : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    )

    data object TitleXLarge : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    )


    // Button styles
    data object CtaXSmall : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    )

    /**
     * Uses the same 14sp over 16sp as CtaMedium but Normal weight rather than SemiBold.
     */
    data object CtaSmall : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 16.sp
        )
    )

    data object CtaMedium : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            lineHeight = 16.sp
        )
    )

    data object CtaLarge : NostraTextStyle(
        baseStyle.copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 20.sp
        )
    )
}
