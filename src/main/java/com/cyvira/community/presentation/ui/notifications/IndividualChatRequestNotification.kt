/*
 * Renders the text of an individual chat request notification as one clickable column. It holds a
 * white title of up to two lines and, 10 dp below it, a dimmed one-line subtitle that is left out
 * entirely when null.
 */
package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.text.BodyLarge
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge

/** Body of an individual chat request notification: title and, when present, the chat message. */
@Composable
fun IndividualChatRequestNotification(
    notificationTitle: String,
    subtitle: String? = null,
    onNotificationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click target is the whole column.
    Column(
        modifier = modifier.clickable(onClick = onNotificationClick),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        BodyLarge(text = notificationTitle, color = Color.White, maxLines = 2)
        // A null subtitle emits nothing, so the column holds only the title and no spacing gap is
        // added.
        subtitle?.let {
            NostraTextTitleLarge(text = it, color = Color.White.copy(alpha = 0.6f), maxLines = 1)
        }
    }
}
