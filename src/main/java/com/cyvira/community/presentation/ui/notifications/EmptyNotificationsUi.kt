/*
 * Draws the placeholder for an empty notifications list: a fixed-size illustration, a white label
 * and a centred description of at most two lines, stacked in one column and centred horizontally
 * within the screen.
 */
package com.cyvira.community.presentation.ui.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.theme.coreui.text.NostraTextTitleLarge
import com.cyvira.community.R

@Composable
fun emptyNotificationsUi() {
  // The 16dp padding insets the whole placeholder from every screen edge, so long description
  // lines wrap before touching the sides.
  Box(
    modifier = Modifier.fillMaxSize().padding(16.dp),
    contentAlignment = Alignment.Center
  ) {
    Column(
      modifier = Modifier.fillMaxSize().align(Alignment.Center),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The fixed 100 by 80dp size makes the illustration's footprint independent of the
      // drawable's intrinsic dimensions.
      Image(
        painterResource(R.drawable.ill_conversations),
        contentDescription = "no notifications image",
        modifier = Modifier.width(100.dp).height(80.dp)
      )

      // The 16dp gap under the image is larger than the 4dp gap between the two texts, so label
      // and description read as one group.
      Spacer(modifier = Modifier.height(16.dp))

      BodyMedium(stringResource(R.string.lblNoNotification), color = Color.White)

      Spacer(modifier = Modifier.height(4.dp))

      // maxLines = 2 truncates any longer description, and TextAlign.Center centres each wrapped
      // line within the padded column width.
      NostraTextTitleLarge(
        stringResource(R.string.no_notification_description),
        color = NostraColor.Background,
        textAlign = TextAlign.Center,
        maxLines = 2
      )
    }
  }
}
