/*
 * Renders one entry of a reaction list: a circular avatar with a small reaction badge overlapping
 * its corner, followed by two stacked lines of text. The avatar is loaded from the profileImage
 * model through loadImageComposable and is the only part that responds to taps, which it forwards
 * to onClick. The badge icon is taken from the reaction's iconRes.
 */
package com.cyvira.community.presentation.ui.reactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.NostraTextTitleXLarge
import com.cyvira.common.utils.imageutils.loadImageComposable

/**
 * userName is drawn first in full white and name below it at reduced opacity; the text column has
 * no click handler, so taps on the names do nothing.
 */
@Composable
fun ReactionProfile(
    userName :String,
    name:String,
    profileImage :String,
    reactionType: Reaction,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box stacks the avatar and badge; the badge is declared second, so it is drawn over
        // the avatar at its bottom-end corner.
        Box {
            // clickable comes after clip, so the ripple is confined to the 44dp circle rather than
            // a square.
            loadImageComposable(
                model = profileImage,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(44.dp)
                    .align(Alignment.TopStart)
                    .clickable {
                        onClick()
                    })

            // The badge is the reaction's own icon.
            val resourceId = reactionType.iconRes

            // Modifier order matters here: the background fills the clipped 20dp circle, then the
            // 4dp padding shrinks the icon to 12dp inside that coloured disc.
            Image(painter =  painterResource(resourceId)
                , contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .align(Alignment.BottomEnd)
                    .background(
                        NostraColor.Warning,
                        RectangleShape
                    )
                    .size(20.dp)
                    .padding(4.dp),
                )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            NostraTextTitleXLarge(text = userName, color = Color.White)
            NostraTextTitleXLarge(
                text = name,
                color = Color(color = 0x99FFFFFF)
            )
        }
    }

}
