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

/**
 * Body of a post reaction or post share notification: title, "on <post text>" and the community
 * card. The whole column is one click target.
 */
@Composable
fun showReactShareNotification(
    title: String,
    text: String?,
    communityName: String?,
    bannerImage: String?,
    onActionClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.clickable(onClick = onActionClick),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        BodyLarge(title, color = Color.White, maxLines = 2)
        // An empty post text still renders as "on ".
        text?.let { NostraTextTitleLarge(text = "on $it", color = NostraColor.Background, maxLines = 1) }
        communityName?.let { showCommunityInfo(thumbnail = bannerImage.orEmpty(), communityName = it) }
    }
}
