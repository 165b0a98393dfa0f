/*
 * Renders the reply notification body from optional text and sticker parts. The title is always
 * shown, and a tap anywhere on the body calls onActionClick.
 */
package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.text.BodyLarge
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.utils.imageutils.loadImageComposable

/**
 * Body of a reply notification. Column order: title, comment text, comment sticker, reply text,
 * reply sticker; each optional part is skipped when null.
 */
@Composable
@Suppress("LongParameterList")
fun showReplyNotification(
    title: String,
    commentText: String?,
    commentSticker: String?,
    replyText: String?,
    replySticker: String?,
    onActionClick: () -> Unit,
) {
    // The clickable modifier sits on the column, so a tap on any child, text or sticker, fires the
    // same action.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.clickable(onClick = onActionClick),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        BodyLarge(title, color = Color.White, maxLines = 2)
        // Comment and reply texts are cut to one line, while the title is allowed two.
        commentText?.let { BodyMedium(it, color = Color.White, maxLines = 1) }
        // Stickers are 48dp squares.
        commentSticker?.let {
            // The sticker string goes straight to loadImageComposable as its image model, and both
            // stickers use the same size.
            loadImageComposable(model = it, modifier = Modifier.size(48.dp).aspectRatio(1f))
        }
        replyText?.let { BodyMedium(it, color = Color.White, maxLines = 1) }
        // The reply sticker comes after the reply text, so a reply that has only a sticker still
        // appears below the comment parts.
        replySticker?.let {
            loadImageComposable(model = it, modifier = Modifier.size(48.dp).aspectRatio(1f))
        }
    }
}
