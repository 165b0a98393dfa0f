package com.cyvira.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider

/**
 * A TimeChangeReceiver reacts to TIME_SET/DATE_CHANGED/TIMEZONE_CHANGED to detect that the date/time is changed.
 * If so, an appconfig API gets called
 */
class TimeChangeReceiver : BroadcastReceiver() {
    private val TAG = "TimeChangeReceiver"
    override fun onReceive(context: Context, intent: Intent) {
        // Logs every delivered action, including ones not acted upon.
        NostraLogger.log(TAG, "onReceive: ${intent.action}")
        // Any other action is ignored; the cast fails if the app object is not a
        // NostraApplication.
        if (intent.action == Intent.ACTION_TIME_CHANGED || intent.action == Intent.ACTION_DATE_CHANGED || intent.action == Intent.ACTION_TIMEZONE_CHANGED) {
            (NostraAppProvider.getApp() as NostraApplication).makeAppConfigCall()
        }
    }
}
