/*
 * When invoked, sets the given host's debugEnabled to the constructor's value.
 */
package com.dralanix.uniwebview

class SetInspectorDebugFlag(val enabled: Boolean) : (WebViewHost) -> Unit {
    override fun invoke(h: WebViewHost) {
        h.debugEnabled = enabled
    }
}
