/*
 * Builds the small secondary button: the public entry point wraps a compact, rounded Material3
 * Button around a CTA-styled label. The shell takes its fill from secondaryButtonColors based on
 * the selected flag. The label takes its colour from contentColor, using enabled and the same flag
 * passed as outlined.
 */
package com.cyvira.common.theme.coreui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cyvira.common.theme.coreui.commons.NostraColor
import androidx.compose.ui.unit.dp

import com.cyvira.common.theme.coreui.text.CtaMedium

@Composable
fun NostraButtonSmallSecondary(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // The one selected value sets both the container fill in the base and the label colour, so
    // fill and text always match.
    NostraButtonSmallSecondaryBase(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        selected = selected
    ) {
        NostraButtonSmallSecondaryText(
            text = text,
            loading = loading,
            enabled = enabled,
            outlined = selected
        )
    }
}

/**
 * Called without enabled, the label is coloured as disabled, because enabled defaults to false
 * here but to true on the buttons.
 */
@Composable
fun NostraButtonSmallSecondaryText( text: String?,
                                 loading: Boolean = false,
                                 enabled: Boolean = false,
                                 outlined : Boolean =false){

    // The label sets its colour explicitly, so it does not take the Button's content colour.
    val textStyleColor = contentColor(enabled, outlined)

    // A null text is drawn as an empty label.
    CtaMedium(
        text = text.orEmpty(),
        color = textStyleColor
    )
}

@Composable
fun NostraButtonSmallSecondaryBase(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    selected:Boolean,
    content: @Composable RowScope.() -> Unit
) {

    // A fixed 8dp corner radius and 16dp horizontal by 6dp vertical padding give the small size;
    // this padding replaces the Button's default content padding.
    val shape = RoundedCornerShape(8.dp)
    val colors = secondaryButtonColors(selected)
    val paddingValues = PaddingValues(16.dp, 6.dp, 16.dp, 6.dp)


    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = paddingValues
    ) {
        // The content runs in the Button's RowScope, so callers place an icon, a spacer and the
        // label side by side.
        content()
    }
}

/**
 * Colours of the small secondary button: a selected button is outlined (transparent fill), an
 * unselected one has a faint white fill.
 */
@Composable
fun secondaryButtonColors(selected: Boolean): ButtonColors =
    ButtonDefaults.buttonColors(
        containerColor = if (selected) Color.Transparent else Color(0x1AFFFFFF),
        contentColor = NostraColor.Surface,
        disabledContainerColor = Color(0x0DFFFFFF),
        disabledContentColor = NostraColor.TextSecondary
    )
