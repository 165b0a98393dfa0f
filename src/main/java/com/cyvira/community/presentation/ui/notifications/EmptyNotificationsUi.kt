package com.cyvira.community.presentation.ui.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyvira.community.R

/**
 * Shows the placeholder for when there are no notifications: an illustration, a short label, then
 * a centred description.
 */
@Composable
fun emptyNotificationsUi() {
    NotificationsEmptyState(modifier = Modifier, label = stringResource(R.string.lblNoNotification))
}
