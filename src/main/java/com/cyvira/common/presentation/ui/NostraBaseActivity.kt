/*
 * Provides a base activity that locks portrait, draws edge to edge and keeps the system bars
 * hidden in immersive mode whenever the window has focus. It also owns one reusable blocking
 * loading dialog and a lazily built no-internet popup. Between onStart and onStop it listens for
 * connectivity changes. Lost or unavailable states post a task that uses the root view, and
 * restored states run a runnable on the UI thread while the popup is visible. onDestroy dismisses
 * the popup and drops both references.
 */
package com.cyvira.common.presentation.ui

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import app.gameplay.tasks.TaskRunnable
import app.window.ActivityPopupDismissListener
import app.window.InternetStateRunnable
import app.window.WindowInsetsHelper
import com.cyvira.common.R
import com.cyvira.common.utils.loading.NostraBlockerLoadingDialog
import com.cyvira.common.utils.networkutils.NostraInternetConnectivityManager
import com.cyvira.common.utils.networkutils.NostraInternetState

abstract class NostraBaseActivity: AppCompatActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    private val connectivityManager = NostraInternetConnectivityManager
    /**
     * Created on first show and reused afterwards; nulled in onDestroy.
     */
    private var loadingDialog: NostraBlockerLoadingDialog? = null
    /** The no-internet popup while it exists; cleared when it is dismissed. */
    @JvmField
    var internetPopupWindow: PopupWindow? = null

    /**
     * Only the first call creates the dialog, so a message passed on a later call is ignored. An
     * empty or null stored message leaves the layout's own text in place.
     */
    fun showLoadingDialog(message: String? = null) {
        if (loadingDialog == null) {
            loadingDialog = NostraBlockerLoadingDialog(this, message)
        }
        loadingDialog?.apply {
            // The dialog keeps the message it was created with
            if (!TextUtils.isEmpty(this.message)) {
                dialog.findViewById<TextView>(R.id.loading_textview)?.text = this.message
            }
            dialog.show()
        }
    }

    /**
     * Hides the dialog but keeps the instance, so the next show reuses it. Does nothing if the
     * dialog was never created.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dialog?.dismiss()
    }

    /**
     * Held in a field so the same instance registered in onStart can be removed in onStop.
     */
    private val mInternetStateChangeListener =
        object : NostraInternetConnectivityManager.InternetStateChangeListener {
            override fun onInternetStateChanged(state: NostraInternetState) {
                this@NostraBaseActivity.handleInternetState(state)
            }
        }

    /**
     * Builds the popup on first use, whatever the state. Lost or unavailable states post the show
     * step, and available or restored states hide it only if it is visible. Any exception is
     * printed and swallowed, so a connectivity event can never crash the activity.
     */
    fun handleInternetState(internetState: NostraInternetState) {
        // Callbacks can arrive after the activity starts finishing; touching windows then is
        // skipped.
        if (isFinishing || isDestroyed) {
            return
        }

        try {
            if (internetPopupWindow == null) {
                val inflater = layoutInflater
                val popupView = inflater.inflate(R.layout.popup_no_internet, null)

                // The last argument is false, so the popup does not take focus and the screen
                // below stays interactive.
                internetPopupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
                ).apply {
                    elevation = 4f
                    setOnDismissListener(ActivityPopupDismissListener(this@NostraBaseActivity))
                }
            }

            when (internetState) {
                NostraInternetState.UNAVAILABLE, NostraInternetState.LOST -> {
                    if (internetPopupWindow != null && internetPopupWindow?.isShowing == false) {
                        val rootView = window?.decorView?.rootView
                        // A null window token means the decor view is not attached yet, so the
                        // popup could not be anchored. Posting to the main looper also moves the
                        // work off whatever thread delivered the callback.
                        if (rootView?.windowToken != null && !isFinishing) {
                            Handler(Looper.getMainLooper()).post(
                                TaskRunnable(
                                    2,
                                    this,
                                    rootView as View
                                )
                            )
                        }
                    }
                }

                NostraInternetState.AVAILABLE, NostraInternetState.NETWORK_RESTORED -> {
                    // Hiding runs only when the popup is already visible, so repeated AVAILABLE
                    // events do nothing.
                    if (internetPopupWindow?.isShowing == true) {
                        runOnUiThread(
                            InternetStateRunnable(
                                this,
                                INITIAL_STATE
                            )
                        )
                    }
                }

                else -> {}
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so edge-to-edge is set before any subclass sets its content
        // view.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        loadingDialog = null
        // Dismissing before clearing the reference keeps the popup from outliving its activity's
        // window.
        if (internetPopupWindow?.isShowing == true) {
            internetPopupWindow?.dismiss()
        }
        internetPopupWindow = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        //Checking for the internet State
        if (!NostraInternetConnectivityManager.isInternetAvailable()) {
            // When the check at start finds no connection, a runnable tagged 1 is posted 1000 ms
            // later instead of waiting for a listener event.
            Handler(Looper.getMainLooper()).postDelayed(
                InternetStateRunnable(
                    this,
                    1
                ), 1000
            )
        }
        NostraInternetConnectivityManager.addInternetStateListener(mInternetStateChangeListener)
    }


    override fun onStop() {
        super.onStop()

        //Listener closing
        NostraInternetConnectivityManager.removeInternetStateListener(mInternetStateChangeListener)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied each time focus returns, because the system bars can reappear while another
        // window such as a dialog has focus.
        if (hasFocus) {
            setActivityImmersiveAndHideSystemUI()
        }
    }

    /**
     * On API 30 and later the status and navigation bars are shown through the insets controller.
     * Older versions keep only the layout flags, so the bars return while content still lays out
     * behind them.
     */
    fun removeActivityImmersiveAndShowSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            window.decorView.windowInsetsController?.show(
                android.view.WindowInsets.Type.statusBars()
                        or android.view.WindowInsets.Type.navigationBars()
            )

        } else {

            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        }
    }

    /**
     * On API 30 and later both bar types are hidden and the bar behaviour is delegated to
     * WindowInsetsHelper. Older versions combine the deprecated fullscreen, hide-navigation and
     * immersive flags instead.
     */
    fun setActivityImmersiveAndHideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            window.decorView.windowInsetsController?.let { controller ->
                controller.hide(
                    android.view.WindowInsets.Type.statusBars() or android.view.WindowInsets.Type.navigationBars()
                )
                WindowInsetsHelper.setSystemBarsBehavior(controller)
            }

        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

}
