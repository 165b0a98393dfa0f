/*
 * Shows an image being uploaded inside a dialog and switches between a loading state and a retry
 * state based on isLoading. UploadImageBottomSheet only decides whether to show anything and wraps
 * UploadImageBottomSheetContent in AppCustomDialog. The content stacks the image preview and an
 * overlapping status element, then the retry button or an uploading description. The progress
 * indicator and upload icon form one pair, and the button and description form another. Each pair
 * is keyed on isLoading and its negation, so one element fades in as the other fades out.
 */
package com.cyvira.surface.art.persona

import com.cyvira.surface.art.R
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cyvira.common.coreui.AppCustomDialog
import com.cyvira.common.theme.coreui.buttons.NostraButtonLargePrimary
import com.cyvira.common.theme.coreui.commons.CommonDimens
import com.cyvira.common.theme.coreui.commons.White
import com.cyvira.common.theme.coreui.text.headlineMedium
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.surface.art.commons.HorizontalSpacer

private val BASE_SPACING = CommonDimens.baseSpacing

/**
 * The preview size is also exposed below as the size of the upload overlay.
 */
private val IMAGE_HEIGHT = CommonDimens.previewImageHeight
private val IMAGE_WIDTH = CommonDimens.previewImageWidth
/**
 * The icon size; half of it is taken off the image height to get OVERLAP_TOP.
 */
private val OVERLAP_OFFSET = CommonDimens.iconSize

// Top offset that lets the status icon overlap the bottom edge of the image
private val OVERLAP_TOP = IMAGE_HEIGHT - OVERLAP_OFFSET / 2

// Sizes of the preview overlay and the upload icon drawn over it.
internal val uploadImageWidth = IMAGE_WIDTH
internal val uploadImageHeight = IMAGE_HEIGHT
internal val uploadIconSize = OVERLAP_OFFSET

@Composable
fun UploadImageBottomSheet(
    modifier: Modifier,
    isVisible: Boolean,
    imageUri: Uri,
    isLoading: Boolean,
    onRetry: () -> Unit,
) {
    // Returning before AppCustomDialog means a hidden sheet emits nothing, so the dialog leaves
    // composition when isVisible turns false.
    if (!isVisible) return

    // onRetry is forwarded as the content's only click handler.
    AppCustomDialog(modifier = modifier) {
        UploadImageBottomSheetContent(
            imageUri = imageUri,
            isLoading = isLoading,
            onCTAClicked = onRetry,
        )
    }
}

@Composable
fun UploadImageBottomSheetContent(
    imageUri: Uri,
    isLoading: Boolean,
    onCTAClicked: () -> Unit,
) {
    // The whole column is padded by the navigation-bar insets, so the bottom button and text stay
    // clear of the system bar.
    Column(
        modifier =
            Modifier.padding(WindowInsets.navigationBars.asPaddingValues()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box overlays its children: the preview, headline and status element share a top-centre
        // anchor and are drawn in declaration order, with later ones on top.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(top = CommonDimens.sectionSpacing, bottom = CommonDimens.bottomPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Image preview
            loadImageComposable(
                model = imageUri,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .width(IMAGE_WIDTH)
                    .height(IMAGE_HEIGHT)
                    .clip(RoundedCornerShape(CommonDimens.cornerRadius))
                    .border(
                        width = CommonDimens.borderWidth,
                        color = White,
                        shape = RoundedCornerShape(CommonDimens.cornerRadius)
                    ),
            )

            // While loading, the headline is drawn over the top part of the preview.
            androidx.compose.animation.AnimatedVisibility(
                visible = isLoading,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                headlineMedium(
                    text = stringResource(id = com.cyvira.common.R.string.data_privacy_intro_headline_not_processed),
                    textAlign = TextAlign.Center,
                    color = White,
                )
            }

            // Padded down by OVERLAP_TOP so that the progress indicator straddles the image's
            // bottom edge, and shown only while loading.
            androidx.compose.animation.AnimatedVisibility(
                visible = isLoading,
                modifier = Modifier
                    .padding(top = OVERLAP_TOP)
                    .align(Alignment.TopCenter),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                uploadImageProgress()
            }
            // Uses the same position as the progress indicator but is visible only when not
            // loading, so the two crossfade in place.
            androidx.compose.animation.AnimatedVisibility(
                visible = !isLoading,
                modifier = Modifier
                    .padding(top = OVERLAP_TOP)
                    .align(Alignment.TopCenter),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                uploadImageIcon()
            }
        }

        // Separates the preview box from the button or description below it.
        HorizontalSpacer(CommonDimens.sectionSpacing)

        // Try again button, shown once the upload has stopped loading (it failed)
        AnimatedVisibility(
            visible = !isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // onCTAClicked is the onRetry given to UploadImageBottomSheet, so a tap runs whatever
            // retry the caller supplied.
            NostraButtonLargePrimary(
                text = stringResource(com.cyvira.surface.art.R.string.try_again),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CommonDimens.horizontalPadding)
                    .align(alignment = Alignment.CenterHorizontally),
                onClick = onCTAClicked
            )
        }

        // Takes the button's place while loading, since the two depend on opposite values of
        // isLoading.
        AnimatedVisibility(
            visible = isLoading,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            headlineMedium(
                text = stringResource(id = com.cyvira.common.R.string.data_privacy_uploading_process_description),
                textAlign = TextAlign.Center,
                color = White,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
            )
        }

        // Trailing space above the navigation-bar padding.
        HorizontalSpacer(CommonDimens.sectionSpacing)
    }
}
