/*
 * Builds the media picker row and the post button for the discussion composer.
 * DiscussionMediaButton centres two 56dp-wide columns, each an icon in a 40dp circle over a label.
 * A tap anywhere in either column calls onClick. The first icon's inner area has its own
 * clickable, which calls onImageClick. DiscussionPostButton wraps the shared primary button, and
 * its look and tap handling follow the caller's enabled flag.
 */
package com.cyvira.community.create.presentation.components

import com.cyvira.community.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyvira.common.theme.coreui.buttons.NostraButtonSmallPrimary
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge

@Composable
fun DiscussionMediaButton(modifier: Modifier, onImageClick: () -> Unit, onClick: () -> Unit) {
    // One shape is shared by both icon backgrounds, so the two circles stay identical.
    val shape = CircleShape

    // The Absolute arrangement centres the pair without mirroring for right-to-left layouts. The
    // row is 56 + 12 + 56 = 124dp wide.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The clickable sits on the whole column, so the label and the padding also trigger
        // onClick.
        Column(
            modifier = Modifier
                .width(56.dp)
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifier order sets the sizes: 1dp outer padding, a 40dp circle, then 8dp inset,
            // leaving a 24dp area. The clickable covers only that 24dp area, so taps there go to
            // onImageClick and taps elsewhere in the column go to onClick. The final bottom
            // padding shrinks the drawn image to 24 by 20dp.
            Image(
                painter = painterResource(R.drawable.vector_image),
                contentDescription = stringResource(R.string.image_lbl),
                modifier = Modifier
                    .padding(1.dp)
                    .size(40.dp)
                    .background(Color(0x1FFFFFFF), shape)
                    .padding(8.dp)
                    .clickable(onClick = onImageClick)
                    .padding(
                        bottom = 4.dp
                    )
            )
            // Uses the same string as the icon's contentDescription.
            NostraTextTitleLarge(
                text = stringResource(R.string.image_lbl),
                color = Color.White,
                modifier = Modifier
                    .padding(vertical = 8.dp)
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column(
            modifier = Modifier
                .width(56.dp)
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This icon has no clickable of its own, so every tap in this column reaches onClick.
            // Its outer padding is 2dp, against 1dp on the first icon.
            Image(
                painter = painterResource(R.drawable.image_),
                contentDescription = stringResource(R.string.plus_labe),
                modifier = Modifier
                    .padding(2.dp)
                    .size(40.dp)
                    .background(Color(0x1FFFFFFF), shape)
                    .padding(8.dp)
            )
            NostraTextTitleLarge(
                text = stringResource(R.string.plus_labe),
                color = Color.White,
                modifier = Modifier
                    .padding(vertical = 8.dp)
            )
        }
    }
}

/**
 * Both enabled and selected track the caller's flag, so the button's look and its ability to take
 * taps change together. isLoading is fixed at false, so this wrapper never shows the loading
 * state.
 */
@Composable
fun DiscussionPostButton(onPostCreate: () -> Unit, enabled: Boolean) {
    // The three booleans are passed by position, so their order must match the parameter order of
    // NostraButtonSmallPrimary. Only enabled comes from the caller.
    NostraButtonSmallPrimary(
        modifier = Modifier,
        text = stringResource(R.string.post_create_btn_label),
        enabled = enabled,
        selected = enabled,
        isLoading = false,
        onClick = onPostCreate
    )
}
