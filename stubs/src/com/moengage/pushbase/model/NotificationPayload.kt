// Stand-in for MoEngage's push SDK (com.moengage:push-amp / pushbase, not served): a received
// push message, with its data as sent.
package com.moengage.pushbase.model

import android.os.Bundle

class NotificationPayload(val payload: Bundle) {
    val title: String? get() = payload.getString("gcm_title")
    val message: String? get() = payload.getString("gcm_alert")

    override fun toString(): String = "NotificationPayload(payload=$payload)"
}
