// Stand-in for androidx.compose.ui:ui-text-google-fonts (not served here). No font provider is
// contacted: a Google Font is looked up by its name among the fonts the device has
// (DeviceFontFamilyName), and the system default is used when the device has none by that name.
package androidx.compose.ui.text.googlefonts

import androidx.annotation.ArrayRes
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * A font family by its Google Fonts name.
 */
class GoogleFont(val name: String) {
    /**
     * The downloadable-fonts provider; kept for its identity only.
     */
    class Provider(
        val providerAuthority: String,
        val providerPackage: String,
        @ArrayRes val certificates: Int,
    )
}

/**
 * A font of [googleFont] in [weight] and [style], resolved by name on the device.
 */
fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal,
): androidx.compose.ui.text.font.Font =
    androidx.compose.ui.text.font.Font(DeviceFontFamilyName(googleFont.name), weight, style)
