/*
 * Looks up a handler by name and sets its enabled flag; an unknown name does nothing.
 */
package com.dralanix.uniwebview

class SetHandlerFlagAction(private val name: String, private val enabled: Boolean) : () -> Unit {
    override operator fun invoke() {
        val handler = HandlerNameStore.map[name]
        handler?.let {
            it.enabled = enabled
        }
    }
}
