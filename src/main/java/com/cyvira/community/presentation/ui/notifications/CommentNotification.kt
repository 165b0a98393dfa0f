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
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyLarge
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import com.cyvira.common.utils.imageutils.loadImageComposable

/**
 * Body of a post comment notification: title, the comment text, the comment sticker (48dp
 * square), "on <post text>" and the community card. Every optional part is skipped when null.
 *
 * No default values: [ReviewComposeLambda] calls this from Java with the compiled signature
 * (six Strings, the click action, Composer, changed flags).
 */
@Composable
fun CommentNotification(
    text: String?,
    title: String,
    communityName: String?,
    commentText: String?,
    bannerImage: String?,
    stickerUrl: String?,
    onActionClick: () -> Unit,
) {
    Column(
        modifier = Modifier.clickable(onClick = onActionClick),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        BodyLarge(title, color = Color.White, maxLines = 2)
        commentText?.let { BodyMedium(it, color = Color.White, maxLines = 1) }
        stickerUrl?.let {
            loadImageComposable(model = it, modifier = Modifier.size(48.dp).aspectRatio(1f))
        }
        // The post text gets the prefix "on ", so "Sam" becomes "on Sam".
        text?.let { NostraTextTitleLarge("on $it", color = NostraColor.Background, maxLines = 1) }
        // Nothing is drawn without a community name.
        communityName?.let { showCommunityInfo(thumbnail = bannerImage.orEmpty(), communityName = it) }
    }
}
