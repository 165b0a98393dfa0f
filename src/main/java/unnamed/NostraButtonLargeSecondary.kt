/*
 * Builds a large secondary Material 3 button in Compose. NostraButtonLargeSecondary puts an
 * optional drawable icon and a text label into a row and hands that row to
 * NostraButtonLargeSecondaryBase, which wraps it in a rounded Button with fixed padding. The icon
 * tint and the text colour come from the same choice on the highlighted and disabled flags, so
 * they always match. secondaryButtonColors supplies the container and content colours, and the
 * smaller helpers give a gap, a URL-loaded icon and text for other layouts.
 */
package unnamed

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.CtaLarge
import com.cyvira.common.utils.imageutils.loadImageComposable

@Composable
@JvmName("NostraButtonLargeSecondary")
fun NostraButtonLargeSecondary(
    cornerRadius: Dp = 16.dp,
    colors: ButtonColors = secondaryButtonColors(),
    modifier: Modifier,
    @DrawableRes iconRes: Int? = null,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = false,
    highlighted: Boolean = true,
    disabled: Boolean = false,
) {

    // The Button's enabled state comes from highlighted, not enabled, so with the defaults
    // (highlighted true) the button is clickable; enabled only reaches the text style.
    NostraButtonLargeSecondaryBase(
        cornerRadius = cornerRadius,
        colors = colors,
        content = {
            iconRes?.let {
                // highlighted is checked first, so disabled matters only when highlighted is
                // false: for example, highlighted false with disabled true gives OutlineSoft.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "Button Icon",
                    tint = if (highlighted) NostraColor.Surface else if (disabled) NostraColor.OutlineSoft else NostraColor.RippleSoft
                )
                // The spacer sits inside the let, so the gap appears only when an icon is drawn
                // and the text stays flush otherwise.
                Spacer(Modifier.width(CommonDimens.IconTextSpacing))
            }

            NostraButtonText(text, enabled, highlighted, disabled)
        },
        modifier = modifier,
        onClick = onClick,
        enabled = highlighted,
        disabled = disabled
    )

}

@Composable
@JvmName("NostraButtonLargeSecondaryBase")
fun NostraButtonLargeSecondaryBase(
    cornerRadius: Dp,
    colors: ButtonColors,
    content: @Composable (RowScope.() -> Unit),
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
    disabled: Boolean
) {
    // The same radius is used on all four corners, 16.dp by default.
    val shape = RoundedCornerShape(cornerRadius)

    // Button lays its content out in a Row, which is why content is a RowScope lambda; the padding
    // is fixed at 24dp horizontal and 16dp vertical.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
    ) {
        content()
    }
}


@Composable
fun NostraButtonSpacer() {
    Spacer(Modifier.width(8.dp))
}

@Composable
fun RowScope.NostraButtonIcon(iconUrl: String) {
    // alignByBaseline needs RowScope, hence the extension receiver; the URL is trimmed before
    // loading, and Fit scales the image inside an 18dp box keeping its aspect ratio.
    loadImageComposable(
        model = iconUrl.trim(),
        modifier = Modifier.size(18.dp).alignByBaseline(),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun NostraButtonText(text: String, enabled: Boolean, highlighted: Boolean, disabled: Boolean) {
    // Uses the same precedence as the icon tint in NostraButtonLargeSecondary.
    CtaLarge(
        text,
        color = if (highlighted) NostraColor.Surface else if (disabled) NostraColor.OutlineSoft else NostraColor.RippleSoft,
        enabled = enabled
    )
}

@Composable
fun secondaryButtonColors(highlighted: Boolean = true): ButtonColors {
    // Enabled colours are fixed; highlighted picks only the disabled palette: true gives
    // OutlineStrong and OutlineSoft, false gives RippleStrong and RippleSoft.
    return ButtonDefaults.buttonColors(
        containerColor = NostraColor.Divider,
        contentColor = NostraColor.Surface,
        disabledContainerColor = if (highlighted) NostraColor.OutlineStrong else NostraColor.RippleStrong,
        disabledContentColor = if (highlighted) NostraColor.OutlineSoft else NostraColor.RippleSoft
    )
}
