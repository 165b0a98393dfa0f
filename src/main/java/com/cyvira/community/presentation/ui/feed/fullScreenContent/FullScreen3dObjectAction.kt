package com.cyvira.community.presentation.ui.feed.fullScreenContent

// Actions for the full screen 3D object activity: 0 resets the model view, any other value goes back
class FullScreen3dObjectAction(
    private val activity: FullScreen3dObjectActivity,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // Only 0 resets the model view. Every other value, including negatives, acts as back.
        when (action) {
            0 -> activity.mBinding.image.reset()
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
