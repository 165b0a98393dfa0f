package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cyvira.common.theme.coreui.text.BodyLarge
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import androidx.compose.ui.unit.dp

// For individual chat request notification component
@Composable
fun IndividualChatRequestNotification(
    notificationTitle: String,
    subtitle : String? = null,
    onNotificationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click target is the whole column, so tapping the title, the subtitle or the gap between
    // them all trigger onNotificationClick.
    Column(
        modifier = Modifier.clickable { onNotificationClick() },
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        BodyLarge(
            text = notificationTitle,
            color = Color.White,
            maxLines = 2
        )
        // With a null subtitle only the title is drawn, and spacedBy adds no 10.dp gap because it
        // only separates children.
        subtitle?.let{
            NostraTextTitleLarge(
                text = subtitle,
                color = Color.White.copy(alpha = 0.6f),
                maxLines = 1
            )
        }
    }

}
