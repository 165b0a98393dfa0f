// Stand-in for MoEngage's core SDK (com.moengage:moe-android-sdk, not served): how push
// notifications are drawn.
package com.moengage.core.config

data class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean
)
