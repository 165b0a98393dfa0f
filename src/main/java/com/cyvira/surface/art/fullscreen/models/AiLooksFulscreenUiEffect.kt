/*
 * Closed set of screen effects: two success toasts and an error whose message may be null.
 */
package com.cyvira.surface.art.fullscreen.models

sealed class AiLooksFulscreenUiEffect {
    data object DeleteSuccessToast : AiLooksFulscreenUiEffect()
    data class Error(val message: String?) : AiLooksFulscreenUiEffect()
    data object SetDpSuccessToast : AiLooksFulscreenUiEffect()
}
