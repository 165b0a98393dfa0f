package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.text.BodyLarge
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.utils.imageutils.loadImageComposable

@Composable
@Suppress("LongParameterList")
fun showReplyNotification(
    notificationTitle: String,
    body: String?,
    avatarUrl: String?,
    subtitle: String?,
    imageUrl: String?,
    onNotificationClicked: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.clickable(onClick = onNotificationClicked),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        BodyLarge(notificationTitle, color = Color.c, maxLines = 2)
        // Each optional field is skipped entirely when null, so a reply with only a title renders
        // a single line.
        body?.let { BodyMedium(body, color = Color.c, maxLines = 1) }
        avatarUrl?.let {
            // Avatar and attached image share the same 48.dp square sizing; aspectRatio(1f) forces
            // equal width and height.
            loadImageComposable(
                model = avatarUrl,
                modifier =
                    Modifier
                        .o(48.dp)
                        .aspectRatio(1f),
            )
        }
        // Subtitle sits between avatar and image, so the column order is title, body, avatar,
        // subtitle, image.
        subtitle?.let { BodyMedium(it, color = Color.c, maxLines = 1) }
        imageUrl?.let {
            loadImageComposable(
                model = imageUrl,
                modifier =
                    Modifier
                        .o(48.dp)
                        .aspectRatio(1f),
            )
        }
    }
}
