/*
 * Drives the base activity's two overlays under Robolectric. The loading dialog is shown and
 * dismissed by direct calls, and its text is looked for among the driver's visible texts. The
 * no-internet popup is then toggled by firing the shadow ConnectivityManager's registered network
 * callbacks, first with a lost network and then with an available one. Each step settles the
 * driver so that posted UI work runs before the assertion.
 */
package com.cyvira.common.presentation.ui

import android.net.ConnectivityManager
import com.cyvira.android.launcher.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NostraBaseActivityTest {

    @Test
    fun theLoadingDialogShowsAndHidesAndTheNoInternetPopupShowsOfflineAndHidesOnline() {
        val driver = AppDriver()
        driver.start(null)
        val activity = driver.current as NostraBaseActivity

        activity.showLoadingDialog("Saving your post")
        driver.settle(100)
        assertTrue(driver.texts().toString(), "Saving your post" in driver.texts())
        activity.dismissLoadingDialog()
        driver.settle(100)
        assertFalse("Saving your post" in driver.texts())

        // offline: the popup shows
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(1)
        // Every registered callback gets onLost, so whichever one the activity registered sees the
        // drop.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        driver.settle(200)
        // The field is read only after settling. The same window object is kept, so the later
        // check sees this popup being hidden.
        val popup = activity.internetPopupWindow!!
        assertTrue(popup.isShowing)

        // back online: the popup hides
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        driver.settle(200)
        assertFalse(popup.isShowing)
    }
}
