/*
 * Each call writes the constructor's value into Flags.flagB, overwriting the earlier value.
 */
package com.dralanix.uniwebview

class SetFlagB(private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        Flags.flagB = enabled
    }
}
