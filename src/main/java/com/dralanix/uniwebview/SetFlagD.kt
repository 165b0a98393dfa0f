/*
 * Each call writes the constructor's value into Flags.flagD, overwriting the earlier value.
 */
package com.dralanix.uniwebview

class SetFlagD(private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        Flags.flagD = enabled
    }
}
