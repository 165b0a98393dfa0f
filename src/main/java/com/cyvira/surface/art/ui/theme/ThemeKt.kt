/*
 * Defines a private dark Material 3 color scheme whose primary, secondary and tertiary roles take
 * shared colors, while other roles keep dark defaults.
 */
package com.cyvira.surface.art.ui.theme

import androidx.compose.material3.darkColorScheme

import com.cyvira.common.theme.coreui.commons.PrimaryVariant
import com.cyvira.common.theme.coreui.commons.Secondary
import com.cyvira.common.theme.coreui.commons.SecondaryVariant

private val colorScheme = darkColorScheme(
    primary = PrimaryVariant,
    secondary = Secondary,
    tertiary = SecondaryVariant,
)
