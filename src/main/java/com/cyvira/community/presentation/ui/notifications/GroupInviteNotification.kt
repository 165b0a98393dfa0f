/*
 * Renders a group-invite notification: a title of at most two lines above a tappable card that
 * shows the group's image, name and member count, with a dimmed icon at its far end.
 * GroupInviteNotification stacks the title over GroupInviteRow, and GroupInviteNotificationContent
 * hands its arguments straight to GroupInviteRow. No state is held; the only behaviour is the
 * click callback, which runs on any tap on the card.
 */
package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyLarge
import com.cyvira.common.theme.coreui.text.headlineSmall
import com.cyvira.common.theme.coreui.text.NostraTextTag
import com.cyvira.common.utils.imageutils.loadImageComposable
import com.cyvira.community.R

@Composable
fun GroupInviteRow(
    groupName: String,
    groupImageUrl: String,
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A 5% white fill, at the same alpha as the border, lightens whatever sits behind the card
    // rather than painting it opaque.
    val backgroundColor = Color.White.copy(alpha = 0.05f)

    // Modifier order matters here: the top padding comes before clickable, so the 8dp gap above
    // the card does not take taps. The inner padding comes after the background, so it stays
    // inside the coloured area. fillMaxWidth(0.9f) takes 90% of the width offered, for example
    // 360dp of 400dp.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(0.9f)
            .clickable { onClick() }
            .border(1.dp, Color.White.copy(alpha = 0.05f), shape = RoundedCornerShape(12.dp))
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // SpaceBetween puts this image-and-text group at the start and the dimmed icon at the far
        // end. Top alignment lines the name up with the top of the image.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // clip comes before background, so the Warning fill behind the image gets the same 8dp
            // rounded corners.
            loadImageComposable(
                model = groupImageUrl,
                modifier = Modifier
                    .clip(androidx.compose.foundation.shape.RoundedCornerShape(8.dp))
                    .background(NostraColor.Warning, RectangleShape)
                    .size(40.dp),
                contentDescription = "",
                placeholderModel = R.drawable.user_avatar_placeholder
            )

            Spacer(modifier = Modifier.width(12.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                headlineSmall(
                    text = groupName,
                    color = Color.White,
                )

                Spacer(modifier = Modifier.height(4.dp))
                // count fills the format placeholder in group_members, so 12 becomes part of the
                // text. This is a plain format lookup, not a plural one, so the wording must suit
                // every count.
                NostraTextTag(
                    text = stringResource(R.string.group_members, count),
                    color = Color.White.copy(alpha = 0.6f),
                )
            }
        }

        showDimmedIcon()

    }
}

@Composable
fun GroupInviteNotification(
    notificationTitle: String,
    groupName: String,
    groupImageUrl: String,
    count: Int,
    onNotificationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        BodyLarge(
            text = notificationTitle,
            color = Color.White,
            maxLines = 2
        )
        // No spacer is placed after the title; the 8dp gap comes from the row's own top padding.
        GroupInviteRow(
            groupName = groupName,
            groupImageUrl = groupImageUrl,
            count = count,
            onClick = onNotificationClick
        )
    }
}

/**
 * The group card ([GroupInviteRow]). Called from Java by [GroupFollowComposeLambda] with the
 * compiled signature (String, String, int, Function0, Modifier, Composer, changed flags), hence no
 * default values.
 */
@Composable
fun GroupInviteNotificationContent(
    groupName: String,
    groupImageUrl: String,
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The arguments are passed by position, so their order must match GroupInviteRow's parameter
    // list.
    GroupInviteRow(groupName, groupImageUrl, count, onClick, modifier)
}
