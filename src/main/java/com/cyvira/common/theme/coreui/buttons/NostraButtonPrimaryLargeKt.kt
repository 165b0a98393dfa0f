@file:JvmName("NostraButtonPrimaryLargeKt")

package com.cyvira.common.theme.coreui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.CtaLarge
import com.cyvira.common.utils.imageutils.loadImageComposable

/**
 * An 18dp image loaded from a URL, shown as an icon inside a button row.
 */
@Composable
fun RowScope.ButtonIcon() = loadImageComposable(
    model = "".trim(),
    modifier = Modifier.size(18.dp).align(Alignment.CenterVertically),
    contentScale = ContentScale.Fit
)

/**
 * A large sized primary button with optional icon, text, loading state,
 * and style variations (solid, bold).
 * It supports an icon and custom color configurations.
 *
 * @param elevation The corner radius of the button.
 * @param colors The colors used in this button for different states.
 * @param modifier The modifier to be applied to the button.
 * @param iconRes Optional resource ID for an icon to be placed before the text.
 * @param text The label/text of the button.
 * @param onClick Callback that gets invoked on button click.
 * @param isBold Whether the button text should be bold.
 * @param isSolid Whether the button is enabled and uses its solid style.
 * @param isLoading Whether the button is in a loading state; changes the content color.
 */
@Composable
@JvmName("NostraButtonLargePrimary")
fun NostraButtonLargePrimary(
    elevation: Dp = 16.dp,
    colors: ButtonColors = buttonColors(),
    modifier: Modifier,
    @DrawableRes iconRes: Int? = null,
    text: String,
    onClick: () -> Unit,
    isBold: Boolean = false,
    isSolid: Boolean = true,
    isLoading: Boolean = false
){
    // isSolid is passed as enabled, so a non-solid button is also unclickable and is drawn with
    // the disabled colors from buttonColors.
    NostraButtonLargePrimaryBase(
        elevation = elevation,
        colors = colors,
        modifier = modifier,
        onClick = onClick,
        enabled = isSolid,
        isLoading = isLoading,
    ) {
        // With no icon the text sits alone, with no leading spacer.
        if (iconRes != null) {
            // The tint comes from contentColor rather than the button colors, so the icon and text
            // stay the same color in every state.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "Button Icon",
                tint = contentColor(isSolid, isLoading)
            )
            // Uses CommonDimens.IconSpacing, not the fixed 8dp of ButtonSpacer.
            Spacer(modifier = Modifier.width(CommonDimens.IconSpacing))
        }
        NostraButtonText(text = text, isBold = isBold, isSolid = isSolid, isLoading = isLoading)
    }
}

/**
 * Base container for all large primary buttons.
 *
 * This composable provides layout and styling defaults (padding, shape)
 * to a [Button] and allows for the inner [RowScope] content (typically text and optional icon).
 *
 * It is internally reused by variations such as:
 * - Icon on the left
 * - Icon on the right
 * - Loading state
 *
 * @param elevation The corner radius of the button.
 * @param colors The colors used in this button for different states.
 * @param modifier The modifier to be applied to the button.
 * @param onClick Callback that gets invoked on button click.
 * @param enabled Whether the button is enabled.
 * @param isLoading Whether the button is in a loading state.
 * @param content The composable content inside the button (usually a [Row] with text/icons).
 */
@Composable
@JvmName("NostraButtonLargePrimaryBase")
fun NostraButtonLargePrimaryBase(
    elevation: Dp,
    colors: ButtonColors,
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    isLoading: Boolean,
    content: @Composable RowScope.() -> Unit
){
    // The elevation value is used as the corner radius of the shape, not as a shadow; the 16dp
    // default gives rounded corners.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(elevation),
        colors = colors,
        contentPadding = PaddingValues(horizontal = 24.dp,
            vertical = 16.dp
        ),
        content = { content() }
    )
}

/**
 * Displays the action label/text inside a button.
 *
 * The content color adapts based on the button's state (solid, outline, or loading).
 *
 * @param text The button label.
 * @param isBold Whether the text should be bold.
 * @param isSolid Whether the button is in a solid state.
 * @param isLoading Whether the button is in a loading state.
 */
@Composable
fun NostraButtonText(
    text: String,
    isBold: Boolean,
    isSolid: Boolean,
    isLoading: Boolean
){
    CtaLarge(text = text, color = contentColor(isSolid, isLoading))
}

/**
 * Fixed 8dp horizontal gap between items inside a button.
 */
@Composable
fun ButtonSpacer(){
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * Solid is checked first, so isLoading only changes the color when isSolid is false.
 */
fun contentColor(isSolid: Boolean, isLoading: Boolean): Color{
    return when {
        isSolid -> NostraColor.Surface
        // Background here matches disabledContentColor for a solid button in buttonColors.
        isLoading -> NostraColor.Background
        else -> NostraColor.TextSecondary
    }
}

/**
 * Builds a [ButtonColors] instance based on button state and theme.
 *
 * @param isSolid Whether the button uses solid fill (true) or outline style (false).
 * @return A [ButtonColors] object used to customize the button appearance.
 */
@Composable
fun buttonColors(
    isSolid: Boolean = true
) : ButtonColors {
    // Only disabledContentColor depends on isSolid; the enabled colors are the same for both
    // styles.
    return ButtonDefaults.buttonColors(
        containerColor = NostraColor.Negative,
        contentColor = NostraColor.Surface,
        disabledContainerColor = Color(0x0DFFFFFF),
        disabledContentColor = if (isSolid) NostraColor.Background else NostraColor.TextSecondary
    )
}
