/*
 * Hosts the Unity player and ties this screen's life to the SDK: the listener is added in onCreate
 * and removed in onDestroy, and either player event finishes the screen. The player fragment and
 * loading dialog are added only on a fresh start. A tab click goes through openHomeTab, which
 * sends a HOME redirection with the tab name back to NostraHomeActivity and closes this screen.
 */
package com.cyvira.android.presentation.unity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyvira.android.R
import com.cyvira.android.databinding.LayoutHomeBottomNavDefaultBinding
import com.cyvira.android.presentation.home.ui.NostraHomeActivity
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.unitysdk.NostraUnityPlayerFragment
import com.cyvira.unitysdk.NostraUnitySdkManager

/**
 * Hosts the Unity player (NostraUnityPlayerFragment) for quick play. It is started by
 * NostraRedirectionManager.openUnity with the launcher's screen data under "redirectionDataKey" and
 * the launch JSON for Unity under "launch_data"; the loading dialog covers the player while it
 * starts. The bottom navigation leads back to the home screen's tabs.
 */
class NostraUnityActivity : NostraBaseActivity() {

    /**
     * Leaves this screen once the player has quit or unloaded.
     */
    private val mUnityListener = object : NostraUnitySdkManager.Listener {
        override fun onUnityPlayerQuitted() {
            finish()
        }

        override fun onUnityPlayerUnloaded() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nostra_unity)
        logLaunchData(intent)

        // Paired with the removal in onDestroy, so the SDK's listener list holds this activity
        // only while it lives.
        NostraUnitySdkManager.listeners.add(mUnityListener)

        // Without a bottomNav view no tab clicks are set; only four tabs are wired here, and
        // fifthTab gets no listener.
        findViewById<View>(R.id.bottomNav)?.let { LayoutHomeBottomNavDefaultBinding.bind(it) }?.apply {
            secondTab.setOnClickListener(UnityClickListener(this@NostraUnityActivity, 0))
            thirdTab.setOnClickListener(UnityClickListener(this@NostraUnityActivity, 1))
            firstTab.setOnClickListener(UnityClickListener(this@NostraUnityActivity, 2))
            fourthTab.setOnClickListener(UnityClickListener(this@NostraUnityActivity, 3))
        }

        if (savedInstanceState == null) {
            // commitNow attaches the player fragment before the dialog is shown over it. After
            // recreation the fragment manager restores both, so adding them again would duplicate
            // them.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, NostraUnityPlayerFragment(), PLAYER_FRAGMENT_TAG)
                .commitNow()
            UnityLoadingDialog().show(supportFragmentManager, LOADING_DIALOG_TAG)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Brought to the front again by openUnity with new launch data.
        setIntent(intent)
        // The new extras are only logged; nothing here restarts the running player.
        logLaunchData(intent)
    }

    override fun onDestroy() {
        NostraUnitySdkManager.listeners.remove(mUnityListener)
        super.onDestroy()
    }

    private fun logLaunchData(intent: Intent?) {
        NostraLogger.log(
            TAG,
            "Unity screen data: ${intent?.getStringExtra("redirectionDataKey")}, launch data: ${intent?.getStringExtra("launch_data")}"
        )
    }

    /**
     * Returns to the home screen's existing instance with the given tab.
     */
    private fun openHomeTab(tab: String) {
        // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing home instance through
        // onNewIntent instead of creating another; the tab name must be one that home's
        // applyRedirection matches.
        startActivity(Intent(this, NostraHomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra(
                "redirectionDataKey",
                NostraRedirectionDataModel(RedirectionConstants.ScreenName.HOME, tab).getRedirectionDataWrapperString()
            )
        })
        finish()
    }

    companion object {
        private const val TAG = "NostraUnityActivity"
        private const val PLAYER_FRAGMENT_TAG = "NostraUnityPlayerFragment"
        private const val LOADING_DIALOG_TAG = "UnityLoadingDialog"

        @JvmStatic
        fun onConnectTabClick(activity: NostraUnityActivity, view: View) {
            activity.openHomeTab("CONNECT")
        }

        @JvmStatic
        fun onPlayTabClick(activity: NostraUnityActivity, view: View) {
            activity.openHomeTab("PLAY")
        }

        @JvmStatic
        fun onChatTabClick(activity: NostraUnityActivity, view: View) {
            activity.openHomeTab("CHAT")
        }

        @JvmStatic
        fun onProfileTabClick(activity: NostraUnityActivity, view: View) {
            activity.openHomeTab("PROFILE")
        }
    }
}
