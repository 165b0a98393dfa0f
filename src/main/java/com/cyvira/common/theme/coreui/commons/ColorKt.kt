/*
 * Holds top-level Compose colors written as 0xAARRGGBB literals, so the first byte after 0x sets
 * opacity; most translucent entries are white at rising alpha.
 */
package com.cyvira.common.theme.coreui.commons

import androidx.compose.ui.graphics.Color

/**
 * Unset is an Int, not a Color, so it cannot be passed where a Color parameter is expected.
 */
val Unset = 0

val Primary = Color(0xFF111111)

private val unusedColor1 = Color(0xFFD0BCFF)
private val unusedColor2 = Color(0xFFCCC2DC)
private val unusedColor3 = Color(0xFFEFB8C8)

val PrimaryVariant = Color(0xFF6650A4)

val Secondary = Color(0xFF625B71)

val SecondaryVariant = Color(0xFF7D5260)

val White = Color(0xFFFFFFFF)

/**
 * 0x0D is 13 of 255, about 5% opacity; the next overlays step through 0x1A (10%), 0x1F (12%) and
 * 0x29 (16%).
 */
val OverlayLight = Color(0x0DFFFFFF)

val OverlayMedium = Color(0x1AFFFFFF)

val OverlayStrong = Color(0x1FFFFFFF)

val OverlayHeavy = Color(0x29FFFFFF)

private val unusedColor4 = Color(0x36FFFFFF)

val HighlightSoft = Color(0x3DFFFFFF)

private val unusedColor5 = Color(0x52FFFFFF)
private val unusedColor6 = Color(0x54FFFFFF)
private val unusedColor7 = Color(0x5CFFFFFF)
private val unusedColor8 = Color(0xA8FFFFFF)
private val unusedColor9 = Color(0x80FFFFFF)

val Accent = Color(0x99FFFFFF)

private val unusedColor10 = Color(0xB3FFFFFF)

/**
 * Same ARGB value as NostraColor.SurfaceVariant: light gray at 0xCC, 80% opacity.
 */
val Neutral = Color(0xCCEEEEEE)

val ScrimLight = Color(0x66FFFFFF)

val Transparent = Color(0x00000000)

val Black = Color(0xFF000000)

private val unusedColor11 = Color(0x99000000)

val ShadowSoft = Color(0xB3000000)

val ShadowMedium = Color(0xB3C23030)

val ErrorLight = Color(0xFFFF0F0F)

val Success = Color(0xFF424242)

private val unusedColor12 = Color(0xFF1C1C1E)
