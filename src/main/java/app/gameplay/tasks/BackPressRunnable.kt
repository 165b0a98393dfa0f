/*
 * Runs one back press for the game screen: mode 0 closes the activity, other modes step back in
 * the web view history and, at its start, run the back-press script before notifying the game or
 * closing.
 */
package app.gameplay.tasks

import com.cyvira.common.NostraLogger
import com.cyvira.play.gameplay.presentation.ui.GamePlayActivity

class BackPressRunnable(val activity: GamePlayActivity, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                if (activity.mBinding.webView.canGoBack()) {
                    activity.mBinding.webView.goBack()
                } else {
                    activity.mBinding.webView.evaluateJavascript(activity.backPressScript, null)
                    // The flag is cleared after one use, so at the root page the first press
                    // notifies the game and the next finishes the activity.
                    if (activity.notifyGameAboutBackPress) {
                        NostraLogger.log(
                            activity.tag,
                            "JS interface invoked to notify game about back button press."
                        )
                        activity.mBinding.webView.evaluateJavascript(activity.backPressNotifyScript, null)
                        activity.notifyGameAboutBackPress = false
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }

}
