package com.cyvira.community.presentation.ui.feed.fullScreenContent

// Actions for the full screen 3D object activity: 0 resets the model view (page loaded: back to
// its top-left), any other value goes back
class FullScreen3dObjectAction(
    private val activity: FullScreen3dObjectActivity,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        // Only 0 resets the model view. Every other value, including negatives, acts as back.
        when (action) {
            0 -> activity.mBinding.fullScreenWebView.scrollTo(0, 0)
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
