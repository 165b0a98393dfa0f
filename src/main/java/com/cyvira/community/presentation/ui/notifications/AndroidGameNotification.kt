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
 * Body of a game notification (instant or Android game): the title on up to two lines and, when
 * present, a one-line subtitle. The whole column is the click target.
 */
@Composable
fun AndroidGameNotification(
    notificationTitle: String,
    subtitle: String?,
    onNotificationClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.clickable(onClick = onNotificationClicked),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        BodyLarge(notificationTitle, color = Color.White, maxLines = 2)
        // When subtitle is null only the title is drawn.
        subtitle?.let {
            NostraTextTitleLarge(it, color = NostraColor.Background, maxLines = 1)
        }
    }
}
