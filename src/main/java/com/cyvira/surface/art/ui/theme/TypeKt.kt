/*
 * Declares the app's font families and Material 3 typography. It sets up an Inter family
 * downloaded through the Play services font provider and a single-font family loaded from
 * resources. It also builds a Typography that overrides only the body-large style.
 */
package com.cyvira.surface.art.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont
import androidx.compose.ui.unit.sp
import com.cyvira.surface.art.R

/**
 * The Google Play services font provider; every font below resolves through this one instance.
 */
private val provider = GoogleFont.Provider(
    providerAuthority = "com.google.android.gms.fonts",
    providerPackage = "com.google.android.gms",
    certificates = R.array.com_google_android_gms_fonts_certs
)

/**
 * Each listed weight maps to its own downloadable Inter face; a weight not listed, such as Light,
 * is matched to the nearest listed one.
 */
val interFontFamily = FontFamily(
    Font(
        googleFont = GoogleFont("Inter-Regular"),
        fontProvider = provider,
        weight = FontWeight.Normal
    ),
    Font(
        googleFont = GoogleFont("Inter-Bold"),
        fontProvider = provider,
        weight = FontWeight.Bold
    ),
    Font(
        googleFont = GoogleFont("Inter-Medium"),
        fontProvider = provider,
        weight = FontWeight.Medium
    ),
    Font(
        googleFont = GoogleFont("Inter-SemiBold"),
        fontProvider = provider,
        weight = FontWeight.SemiBold
    )
)

/**
 * A Font given no weight is Normal, so this family holds one face and every weight request
 * resolves to it.
 */
val resourceFontFamily = FontFamily(Font(
    resId = 2131296266
))

private val DefaultFontFamily = FontFamily.Default
/**
 * Only bodyLarge is set, so every other style keeps Material 3 defaults, and it uses the platform
 * default family rather than Inter; 24sp over 16sp gives 1.5 line spacing.
 */
val Typography = Typography(
    bodyLarge = (TextStyle(
        fontFamily = DefaultFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = (0.5).sp
    )),
)
