/*
 * Hides the software keyboard on every call and ignores its argument; every case index takes the
 * same path, and a null controller makes the call do nothing.
 */
package com.cyvira.community.create.presentation.components

import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardLambda(private val keyboardController: SoftwareKeyboardController?, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> keyboardController?.hide()
            1 -> keyboardController?.hide()
            2 -> keyboardController?.hide()
            3 -> keyboardController?.hide()
            4 -> keyboardController?.hide()
            5 -> keyboardController?.hide()
            else -> keyboardController?.hide()
        }
    }
}
