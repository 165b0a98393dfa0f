/*
 * Looks up a named handler, gives it a fresh random ID registered in HandlerIdMap, and starts the
 * authentication activity with that ID as an extra. An unknown name does nothing.
 */
package com.dralanix.uniwebview

import android.content.Intent
import java.util.UUID

class StartAuthenticationAction(private val name: String): () -> Unit {
    override operator fun invoke() {
        HandlerNameStore.map[name]?.let {
            val handlerId = UUID.randomUUID().toString()
            // Registration happens before startActivity, so the map already holds the handler when
            // the intent is sent.
            HandlerIdMap.setHandler(handlerId, it)
            it.handlerId = handlerId

            val context = it.context
            val intent = Intent(context, UniWebViewAuthenticationActivity::class.java).apply {
                putExtra("com.uniwebview.UniWebViewProxyActivity.handlerId", handlerId)
            }
            context.startActivity(intent)
        }
    }
}
