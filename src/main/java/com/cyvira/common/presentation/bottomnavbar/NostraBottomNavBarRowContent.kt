/*
 * Defines an internal composable that can only be called within a RowScope and remembers a
 * selected index.
 */
package com.cyvira.common.presentation.bottomnavbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
internal fun RowScope.NostraBottomNavBarRowContent() {
    // Starts at 1, which NostraBottomNavTab.fromIndex maps to Quick, and keeps its value across
    // recompositions.
    val selectedIndex = remember { mutableStateOf(1) }
}
