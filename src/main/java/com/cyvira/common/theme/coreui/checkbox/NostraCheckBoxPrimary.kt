/*
 * Draws an animated square checkbox whose state the caller owns: it shows the checked value passed
 * in and reports taps through onValueChange. Border and fill colours animate towards their checked
 * or unchecked targets. A white check mark enters by sliding from an offset derived from width and
 * density while expanding from the centre, and fades out when unchecked.
 */
package com.cyvira.common.theme.coreui.checkbox

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.cyvira.common.theme.coreui.commons.NostraColor

@JvmName("NostraCheckBoxPrimary")
@Composable
fun NostraCheckBoxPrimary(
    checked: Boolean,
    modifier: Modifier = Modifier,
    width: Float = 20f,
    height: Float = 6f,
    checkedColor: Color = NostraColor.Negative,
    uncheckedColor: Color = NostraColor.OutlineSoft,
    onValueChange: (Boolean) -> Unit
) {
    // Unchecked, only the border shows uncheckedColor over a transparent fill; checked, border and
    // fill both turn checkedColor, so the box looks solid.
    val checkboxBorderColor by animateColorAsState(
        targetValue = if (checked) checkedColor else uncheckedColor,
        label = "End User Consent"
    )
    val checkboxBackgroundColor by animateColorAsState(
        targetValue = if (checked) checkedColor else Color.Transparent,
        label = "End User Consent"
    )
    // Density is read during composition so that it can key the remembered slide offset below.
    val currentDensity = LocalDensity.current

    // Width sets both sides of the square in dp, so the default gives a 20dp by 20dp box; the 6dp
    // corners apply to both fill and border.
    Box(
        modifier = modifier
            .size(width.dp)
            .background(
                color = checkboxBackgroundColor,
                shape = RoundedCornerShape(6.dp)
            )
            .border(
                1.dp,
                checkboxBorderColor,
                shape = RoundedCornerShape(6.dp)
            )
            .toggleable(
                value = checked, role = Role.Checkbox,
                onValueChange = onValueChange
            ),
        contentAlignment = Alignment.Center
    ) {
        // Both parts last 200 ms, and the plus makes the slide and the horizontal expand play
        // together.
        val enterTransition: EnterTransition =
            slideIn(animationSpec = tween(200),
                initialOffset = remember(width, currentDensity) {
                    val offsetX = CheckboxOffsetLambda(width, currentDensity);
                    { _: IntSize -> IntOffset(offsetX.invoke(0) as Int, 0) }
                }
            ) + expandHorizontally(
                animationSpec = tween(200),
                expandFrom = Alignment.CenterHorizontally
            )

        // The icon has no content description, so accessibility relies on the Checkbox role set by
        // toggleable.
        AnimatedVisibility(
            visible = checked,
            exit = fadeOut(),
            enter = enterTransition,
            content = { Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = Color.White) })
    }
}
