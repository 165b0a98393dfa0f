/*
 * Groups a second palette inside the NostraColor object, so its members are read as
 * NostraColor.Surface and so on, and its Unset does not clash with the top-level Unset of the same
 * package.
 */
package com.cyvira.common.theme.coreui.commons

import androidx.compose.ui.graphics.Color

object NostraColor {

    val Unset = 0

    /**
     * Surface through OutlineStrong share RGB EEEEEE and differ only in alpha: FF, CC (80%), 99
     * (60%), 4D (30%), 33 (20%), 29 (16%).
     */
    val Surface = Color(0xFFEEEEEE)

    val SurfaceVariant = Color(0xCCEEEEEE)

    val Background = Color(0x99EEEEEE)

    val OutlineSoft = Color(0x4DEEEEEE)

    val OutlineMedium = Color(0x33EEEEEE)

    val OutlineStrong = Color(0x29EEEEEE)

    /**
     * White at 0x1F, about 12%, the same value as the top-level OverlayStrong.
     */
    val Divider = Color(0x1FFFFFFF)

    private val unused1 = Color(0xFF111111)

    private val unused2 = Color(0xCC111111)

    /**
     * TextSecondary and both ripples reuse RGB 111111, the value of Primary, at 60%, 30% and 16%
     * opacity.
     */
    val TextSecondary = Color(0x99111111)

    val RippleSoft = Color(0x4D111111)

    val RippleStrong = Color(0x29111111)

    val Info = Color(0xFF100F0E)

    val Warning = Color(0xFF2B2827)

    val Positive = Color(0xFF1F1F1F)

    val Negative = Color(0xFF00C3FF)

    val Disabled = Color(0xFF004E66)

    private val unused3 = Color(0xFF565656)

    private val unused4 = Color(0xFF191716)

    private val unused5 = Color(0xFFFF0055)

    private val unused6 = Color(0xFF151515)

    private val unused7 = Color(0xFF00C3FF)

    private val unused8 = Color(0xFF111111)

    private val unused9 = Color(0xFFFFA800)

    private val unused10 = Color(0xFFAEAEAE)

    private val unused11 = Color(0xFF00B031)

    private val unused12 = Color(0xFFFF0049)
}
