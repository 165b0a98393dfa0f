/*
 * Builds two Compose font families from bundled font resources: a text family with one face for
 * each standard weight, and a single-face family for icon glyphs. Compose picks the face whose
 * weight matches the requested FontWeight, so a style asking for FontWeight.SemiBold loads
 * archivo_semibold.
 */
package com.cyvira.common.theme.coreui.text

import androidx.compose.ui.text.font.Font
import com.cyvira.common.R
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Covers all nine weights from Thin (100) to Black (900), all in normal style; no italic face is
 * listed, so an italic request has no exact match here.
 */
val NostraFontFamily = FontFamily(
    Font(
        resId = R.font.archivo_thin,
        weight = FontWeight.Thin,
        style = FontStyle.Normal
    ),

    Font(
        resId = R.font.archivo_extralight,
        weight = FontWeight.ExtraLight,
        style = FontStyle.Normal
    ),

    Font(
        resId = R.font.archivo_light,
        weight = FontWeight.Light,
        style = FontStyle.Normal
    ),

    Font(
        resId = R.font.archivo_regular,
        weight = FontWeight.Normal,
        style = FontStyle.Normal
    ),

    Font(
        resId = R.font.archivo_medium,
        weight = FontWeight.Medium,
        style = FontStyle.Normal
    ),

    Font(
        resId = R.font.archivo_semibold,
        weight = FontWeight.SemiBold,
        style = FontStyle.Normal
    ),

    Font(
        resId = R.font.archivo_bold,
        weight = FontWeight.Bold,
        style = FontStyle.Normal
    ),

    Font(
        resId = R.font.archivo_extrabold,
        weight = FontWeight.ExtraBold,
        style = FontStyle.Normal
    ),

    Font(
        resId = R.font.archivo_black,
        weight = FontWeight.Black,
        style = FontStyle.Normal
    )
)

/**
 * Only one face at Normal (400) is listed, so a request for any other weight is served by this
 * same file, which Compose may embolden synthetically for heavier weights.
 */
val NostraIconFontFamily = FontFamily(
    Font(
        resId = R.font.nostra_font,
        weight = FontWeight.Normal,
        style = FontStyle.Normal
    )
)
