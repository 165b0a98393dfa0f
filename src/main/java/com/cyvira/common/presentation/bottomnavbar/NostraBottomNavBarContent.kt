/*
 * Draws a fixed 58 by 90 dp box that has no children, visible only inside its module.
 */
package com.cyvira.common.presentation.bottomnavbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun NostraBottomNavBarContent() {

    // Width and height are fixed, so the box takes up this space whatever its parent offers.
    Box(
        modifier = Modifier
            .width(58.dp)
            .height(90.dp)
    ) {

    }
}
