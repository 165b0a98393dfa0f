/*
 * Shows a scan error message as a bordered, rounded text banner near the bottom center of the
 * enclosing Box, and draws nothing when there is no prompt. The modifier chain first places and
 * insets the banner from the screen edges, then draws the border and the background, and then pads
 * the text inside them.
 */
package com.cyvira.surface.art.selfie

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.selrofen.surface.art.commons.styles.mediumBodyMediumText
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.ErrorLight
import com.cyvira.common.theme.coreui.commons.ShadowMedium
import com.cyvira.surface.art.selfie.models.ScanErrorPrompt

/**
 * Needs a BoxScope receiver for align. The negative offset lifts the banner above the bottom edge
 * by spacingLarge without changing its measured size.
 */
@Composable
fun BoxScope.ScanErrorNudge(prompt: ScanErrorPrompt?) {
    // A null prompt emits no UI, so the banner vanishes as soon as the state drops its error.
    prompt?.let { error ->
        mediumBodyMediumText(
            text = stringResource(error.messageResId),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = CommonDimens.horizontalPadding)
                .offset(y = -CommonDimens.spacingLarge)
                .border(
                    width = CommonDimens.borderWidth,
                    color = ErrorLight,
                    shape = RoundedCornerShape(CommonDimens.cornerRadius)
                )
                .background(
                    color = ShadowMedium,
                    shape = RoundedCornerShape(CommonDimens.cornerRadius)
                )
                .padding(
                    horizontal = CommonDimens.contentPadding,
                    vertical = CommonDimens.spacingSmall
                ),
            textAlign = TextAlign.Center,
        )
    }
}
