// Stand-in for com.chuckerteam.chucker:library (ChuckerCollector), which the registry does not
// serve. Holds the settings; the stand-in interceptor captures nothing.
package com.chuckerteam.chucker.api

import android.content.Context

/**
 * The settings are kept but nothing reads them.
 */
class ChuckerCollector(
    val context: Context,
    val showNotification: Boolean = true,
    val retentionPeriod: RetentionManager.Period = RetentionManager.Period.ONE_WEEK
)
