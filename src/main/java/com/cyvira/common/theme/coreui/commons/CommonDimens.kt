/*
 * Collects fixed Dp sizes in one place so Compose screens share spacing, padding, corner and
 * component sizes. All values are constants, so changing one changes every screen that uses it.
 */
package com.cyvira.common.theme.coreui.commons

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shared sizes of the Compose screens, on a 4 dp grid.
 */
object CommonDimens {
    /** The grid unit in dp, as a plain number. */
    const val BASE_DIMENSION: Float = 4f

    /**
     * At 2 dp this is half a grid unit, the only spacing below the 4 dp step.
     */
    val spacingXxs: Dp = 2.dp
    val spacingSmall: Dp = 8.dp
    val spacingMedium: Dp = 16.dp
    val spacingLarge: Dp = 24.dp
    val spacingXLarge: Dp = 32.dp
    /**
     * This is the same 4 as BASE_DIMENSION, given as Dp.
     */
    val baseSpacing: Dp = 4.dp

    /**
     * Several paddings share the value 16 dp but are separate fields, so changing one leaves the
     * others unchanged.
     */
    val innerPadding: Dp = 8.dp
    val contentPadding: Dp = 16.dp
    val edgePadding: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val paddingHorizontal: Dp = 16.dp
    val itemHorizontalPadding: Dp = 16.dp
    val validationHorizontalPadding: Dp = 16.dp
    val listVerticalPadding: Dp = 8.dp
    val bottomPadding: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val itemGap: Dp = 12.dp

    val cornerRadius: Dp = 12.dp
    val borderWidth: Dp = 1.dp
    val strokeWidth: Dp = 2.dp
    val iconSize: Dp = 24.dp
    val progressIndicatorSize: Dp = 24.dp
    val progressBarHeight: Dp = 4.dp

    val buttonSpacing: Dp = 12.dp
    val buttonTextSpacing: Dp = 8.dp
    val buttonTopMargin: Dp = 16.dp
    val buttonHorizontalMargin: Dp = 16.dp
    /**
     * These capitalized names are referenced as they are spelled, so renaming one breaks its
     * callers.
     */
    val IconSpacing: Dp = 8.dp
    val IconTextSpacing: Dp = 4.dp

    val DialogPadding: Dp = 24.dp
    val DialogHorizontalPadding: Dp = 24.dp

    val MenuBarHeight: Dp = 64.dp
    val MenuBarBottomPadding: Dp = 16.dp
    val TopShadowHeight: Dp = 120.dp

    val previewImageWidth: Dp = 64.dp
    val previewImageHeight: Dp = 64.dp
    /**
     * This is a plain Int, not a Dp, so callers have to convert it themselves, for example with
     * 8.dp.
     */
    const val horizontalSpacerWidth: Int = 8

    /**
     * The visible offset of 0 dp keeps the tray at its layout position.
     */
    val trayVisibleOffset: Dp = 0.dp
    /**
     * The hidden offset equals TopShadowHeight, 120 dp.
     */
    val trayHiddenOffset: Dp = 120.dp
}
