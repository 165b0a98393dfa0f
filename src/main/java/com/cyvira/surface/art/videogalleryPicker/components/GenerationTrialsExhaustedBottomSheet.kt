/*
 * Shows a notice that the user has run out of generation trials, with the hours until they reset
 * and a single button. The public composable only wraps the content in AppCustomDialog, passing a
 * transparent colour and null as its other two arguments. The content stacks a centred title, a
 * centred body text with the hour count, and a full-width button, separated by fixed spacers. The
 * sheet keeps no state: the caller decides when to show it and what the button does.
 */
package com.cyvira.surface.art.videogalleryPicker.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cyvira.common.coreui.AppCustomDialog
import com.cyvira.common.theme.coreui.buttons.NostraButtonLargePrimary
import com.cyvira.common.theme.coreui.commons.Accent
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.theme.coreui.text.headlineLarge
import com.cyvira.surface.art.R
import com.cyvira.surface.art.commons.HorizontalSpacer

@Composable
fun GenerationTrialsExhaustedBottomSheet(
    modifier: Modifier,
    resetInHours: Int,
    onButtonClick: () -> Unit,
) {
    AppCustomDialog(
        modifier,
        Color.Transparent,
        null
    ) {
        GenerationTrialsExhaustedContent(resetInHours, onButtonClick)
    }
}

@Composable
internal fun GenerationTrialsExhaustedContent(
    resetInHours: Int,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(WindowInsets.systemBars.asPaddingValues())
    ) {
        HorizontalSpacer(CommonDimens.spacingMedium)
        headlineLarge(
            stringResource(R.string.generation_trials_exhausted_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = White,
            textAlign = TextAlign.Center
        )
        HorizontalSpacer(CommonDimens.spacingMedium)
        // resetInHours is passed as the format argument of the string resource, so a value of 5 is
        // placed in the text's placeholder. maxLines caps the text at four lines.
        BodyMedium(
            stringResource(R.string.generation_trials_exhausted_sub_text, resetInHours),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = Accent,
            textAlign = TextAlign.Center,
            maxLines = 4
        )
        HorizontalSpacer(CommonDimens.spacingLarge)
        // fillMaxWidth comes before the horizontal padding, so the button spans the full width
        // minus the padding on each side rather than being padded outside its own width.
        NostraButtonLargePrimary(
            text = stringResource(R.string.got_it),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(horizontal = CommonDimens.paddingHorizontal),
            onClick = { onButtonClick.invoke() }
        )
        HorizontalSpacer(CommonDimens.spacingMedium)
    }
}
