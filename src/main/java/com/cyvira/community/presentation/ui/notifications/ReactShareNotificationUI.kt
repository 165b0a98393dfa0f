package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyLarge
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge

@Composable
fun showReactShareNotification(
    target: String?,
    communityName: String?,
    notificationTitle: String,
    subtitle: String?,
    onNotificationClicked: () -> Unit,
) {
    // The whole column is one click target; child rows have no click handlers of their own.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.clickable(onClick = onNotificationClicked),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        BodyLarge(notificationTitle, color = Color.c, maxLines = 2)
        // The target line appears only when target is non-null; an empty string still renders as
        // "on ".
        target?.let { NostraTextTitleLarge(text = "on $target", color = NostraColor.Background, maxLines = 1) }
        communityName?.let {
            // A null subtitle becomes an empty string, so community info shows whenever
            // communityName is set, even without a subtitle.
            showCommunityInfo(communityName = communityName, subtitle = subtitle.orEmpty())
        }
    }
}
