/*
 * One-method callback interface; implementers receive a boolean through enablePWABackButton.
 */
package com.cyvira.play.jsbridge.callback

interface PlayTabFragmentCallBack {
    fun enablePWABackButton(enabled: Boolean)
}
