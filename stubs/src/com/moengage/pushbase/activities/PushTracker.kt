// Stand-in for MoEngage's push SDK (pushbase, not served): the activity a notification tap opens.
// It hands the message to the registered listener and, when the app does not handle the click
// itself, opens the app's launcher activity with the message as extras.
package com.moengage.pushbase.activities

import android.app.Activity
import android.os.Bundle
import com.moengage.pushbase.MoEPushHelper

class PushTracker : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payload = intent.extras ?: Bundle()
        // No click is recorded here, whereas MoEngage's PushTracker also tracks the click before
        // routing it.
        val handled = MoEPushHelper.getInstance().messageListener?.onNotificationClick(this, payload) ?: false
        if (!handled) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it.putExtras(payload)) }
        }
        finish()
    }
}
