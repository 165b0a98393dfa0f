/*
 * Defines three composable lambdas scoped to AnimatedVisibilityScope, so each can be passed to
 * AnimatedVisibility as the content it shows and hides. One covers the upload area with a dimmed,
 * bordered panel and a headline. The other two, an icon and a spinner, fill the same
 * uploadIconSize square, so switching between them keeps the layout size unchanged.
 */
package com.cyvira.surface.art.persona

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyvira.common.theme.coreui.commons.Black
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.headlineMedium

// Dimmed, bordered overlay with a centered headline
internal val uploadImageOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .width(uploadImageWidth)
            .height(uploadImageHeight)
            .background(Color.Black.copy(alpha = 0.8f))
            .border(CommonDimens.borderWidth, White, RoundedCornerShape(CommonDimens.cornerRadius))
    ) {
        // The headline is centered in a box sized by uploadImageWidth and uploadImageHeight; the
        // dim background is drawn before the rounded border and has no shape, so it fills a plain
        // rectangle.
        headlineMedium(stringResource(2132017937), Modifier.align(Alignment.Center), White)
    }
}

/**
 * Color.Unspecified keeps the drawable's own colors instead of tinting it with the content color.
 */
internal val uploadImageIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painterResource(2131231242),
        null,
        Modifier.size(uploadIconSize),
        tint = Color.Unspecified
    )
}

// Circular progress indicator on a round background
internal val uploadImageProgress: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(uploadIconSize)
            .clip(CircleShape)
            .background(Black)
    ) {
        // With no progress value the indicator spins indefinitely; the clip placed before
        // background is what makes the black backing round.
        CircularProgressIndicator(
            modifier = Modifier
                .size(CommonDimens.progressIndicatorSize)
                .align(Alignment.Center),
            color = White,
            strokeWidth = CommonDimens.strokeWidth
        )
    }
}
