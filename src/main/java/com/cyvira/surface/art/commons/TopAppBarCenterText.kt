/*
 * Draws a top app bar: a caller-supplied center slot with navigation buttons laid over it at
 * either edge. TopAppBarCenterText turns a nullable title into that slot and passes every other
 * argument unchanged to TopAppBarCenterContent, which does all the layout. A padded, full-width
 * Box stacks the buttons at CenterStart or CenterEnd and the slot at Center. The enabled flag
 * chooses between a back button with an optional move chip and a single close button, whose side
 * depends on source.
 */
package com.cyvira.surface.art.commons

import com.cyvira.surface.art.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.OverlayHeavy
import com.cyvira.common.theme.coreui.commons.OverlayMedium
import com.cyvira.common.theme.coreui.commons.OverlayStrong
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.headlineMedium

@Composable
@JvmName("TopAppBarCenterText")
fun TopAppBarCenterText(
    modifier: Modifier = Modifier,
    title: String? = null,
    source: AiLooksCreationSource? = null,
    enabled: Boolean = true,
    scrollable: Boolean = false,
    transparent: Boolean,
    color: Color = White,
    onNavigate: () -> Unit,
    onAction: (() -> Unit)? = null) {
    // A null title gives an empty slot. The title is always drawn in White; color only reaches the
    // icon tints.
    TopAppBarCenterContent(
        content = {
            if (title != null) {
                headlineMedium(
                    text = title,
                    color = White
                )
            }
        },
        modifier = modifier,
        source = source,
        enabled = enabled,
        scrollable = scrollable,
        transparent = transparent,
        color = color,
        onNavigate = onNavigate,
        onAction = onAction
    )
}

@Composable
@JvmName("TopAppBarCenterContent")
fun TopAppBarCenterContent(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    source: AiLooksCreationSource? = null,
    enabled: Boolean,
    scrollable: Boolean = false,
    transparent: Boolean,
    color: Color = White,
    onNavigate: () -> Unit,
    onAction: (() -> Unit)? = null) {
    // The caller's modifier comes before the inset paddings, so a background it sets also covers
    // the status bar and cutout area, while the buttons are pushed clear of both.
    Column(
        modifier = modifier.fillMaxWidth().statusBarsPadding().displayCutoutPadding()
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = CommonDimens.horizontalPadding,
                    end = CommonDimens.horizontalPadding
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Each branch shows exactly one navigation button, and both call onNavigate; only the
            // icon and its position differ.
            if (enabled) {
                IconButton(
                    onClick = onNavigate,
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icon_back),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = color
                    )
                }

                // The move chip appears only when enabled and scrollable are both true. With a
                // null onAction it still takes taps, but they do nothing. Because clickable comes
                // after padding, only the inner icon area responds, not the whole padded chip.
                if (scrollable) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .background(OverlayStrong, RoundedCornerShape(CommonDimens.spacingSmall))
                            .border(CommonDimens.borderWidth, OverlayHeavy, RoundedCornerShape(CommonDimens.spacingSmall))
                            .padding(CommonDimens.baseSpacing)
                            .clickable { onAction?.invoke() }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.icon_move),
                            contentDescription = null,
                            modifier = Modifier
                                .size(CommonDimens.iconSize)
                                .align(Alignment.Center),
                            tint = color
                        )
                    }
                }
            } else {
                // The close button sits at the start only when coming from the AI look selection.
                IconButton(
                    onClick = onNavigate,
                    modifier =
                        if (source == AiLooksCreationSource.SELECT_AI_LOOK) {
                            Modifier.align(Alignment.CenterStart)
                        } else {
                            // Every other source, including null, puts the close button at the
                            // end.
                            Modifier.align(Alignment.CenterEnd)
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.icon_close),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = color
                    )
                }
            }
            // The slot is the Box's last child, so it draws above the buttons; a long title can
            // overlap them, since nothing reserves space at the edges.
            Box(
                modifier = Modifier.align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }
    }
    // The Divider is emitted after the Column, not inside it, so where it lands depends on the
    // caller's layout. The caller's modifier does not apply to it.
    if (transparent) {
        Divider(
            color = OverlayMedium
        )
    }
}
