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
import androidx.compose.foundation.shape.CircleShape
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

@Composable
fun FollowNotification(
    notificationTitle : String,
    userName: String,
    userAvatarUrl: String,
    count: Int,
    onNotificationClick : ()->Unit,
    modifier: Modifier = Modifier
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        BodyLarge(
            title = notificationTitle,
            color = Color.c,
            maxLines = 2
        )
        FollowUserRow(
            userName = userName,
            userAvatarUrl = userAvatarUrl,
            count = count,
            onClick = onNotificationClick
        )
    }
}

@Composable
fun FollowUserRow(
    userName: String,
    userAvatarUrl: String,
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColor = Color.b(0.05f, Color.c)

    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(0.9f)
            .clickable { onClick() }
            .border(1.dp, Color.b(0.05f, Color.c), shape = RoundedCornerShape(12.dp))
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,

        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

            loadImageComposable(
                model = userAvatarUrl,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(NostraColor.Warning, RectangleShape)
                    .size(40.dp),
                contentDescription = "",
                placeholderModel = 2131231285
            )

            Spacer(modifier = Modifier.width(12.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                headlineSmall(
                    content = userName,
                    color = Color.c,
                )

                Spacer(modifier = Modifier.height(4.dp))
                NostraTextTag(
                    text = stringResource(com.cyvira.common.R.string.only_50_followers, count),
                    color = Color.b(0.6f, Color.c),
                )
            }
        }

        showDimmedIcon()

    }
}
