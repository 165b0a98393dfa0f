package com.cyvira.common.presentation.ui

import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.utils.networkutils.NostraInternetState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        activity.handleInternetState(NostraInternetState.LOST)
        driver.settle(200)
        val popup = activity.internetPopupWindow!!
        assertTrue(popup.isShowing)

        // back online: the popup hides
        activity.handleInternetState(NostraInternetState.NETWORK_RESTORED)
        driver.settle(200)
        assertFalse(popup.isShowing)
    }
}
