package com.cyvira.community.create.presentation.components

import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Every case index runs the same call, so the index only tells call sites apart; the argument is
 * ignored.
 */
class HideKeyboardLambda(private val keyboardController: SoftwareKeyboardController?, private val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> keyboardController?.b()
            1 -> keyboardController?.b()
            2 -> keyboardController?.b()
            3 -> keyboardController?.b()
            4 -> keyboardController?.b()
            5 -> keyboardController?.b()
            else -> keyboardController?.b()
        }
    }
}
