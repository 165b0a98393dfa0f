/*
 * Builds an AuthHandler for the current Unity activity from the given name, URL and extra string,
 * together with a new MessageSender.
 */
package com.dralanix.uniwebview

import com.unity3d.player.UnityPlayer

class CreateWebViewAction(
    private val name: String,
    private val url: String,
    private val extra: String
): () -> Unit {
    override fun invoke() {
        val context = UnityPlayer.currentActivity
        val sender = MessageSender()
        AuthHandler(context, name, url, extra, sender)
    }
}
