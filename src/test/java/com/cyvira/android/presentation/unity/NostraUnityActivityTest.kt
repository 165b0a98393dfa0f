/*
 * Checks the launch data that Unity receives from two entry points, with asha logged in by the
 * rule. The first is the home screen's fifth tab. The second is an item in the profile's
 * quick-play section, which is hosted by a bare activity. Both are read from the JSON in the
 * "launch_data" extra of the activity that opens.
 */
package com.cyvira.android.presentation.unity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.android.launcher.AppDriver
import com.cyvira.userprofilev2.quickplaygames.QuickPlayGamesFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class NostraUnityActivityTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    /**
     * Returns the loading dialog by its fragment tag, or null once it has been removed.
     */
    private fun loading(driver: AppDriver) =
        (driver.current as AppCompatActivity).supportFragmentManager.findFragmentByTag("UnityLoadingDialog")

    @Test
    fun quickPlayAndTheProfilesQuickPlayItemsOpenUnityWithTheirLaunchData() {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        driver.step("click id:fifthTab")
        val unity = driver.current as NostraUnityActivity
        // The logged-in user's id travels inside launch_data under user_info.id.
        assertEquals("user-asha", JSONObject(unity.intent.getStringExtra("launch_data")!!).getJSONObject("user_info").getString("id"))
        assertTrue(unity.intent.hasExtra("redirectionDataKey"))
        // The loading dialog is showing right after launch, and is gone after 2000 ms of settling.
        assertTrue((loading(driver) as DialogFragment).dialog!!.isShowing)
        driver.settle(2000)
        assertEquals(null, loading(driver))
        unity.finish()
        driver.settle(300)

        // The profile's quick-play games tab, on its own host.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, QuickPlayGamesFragment()).commitNow()
        fun id(name: String) = host.resources.getIdentifier(name, "id", host.packageName)
        // The quick-play items sit in a nested list: the first row of the outer "recyclerView"
        // holds "recyclerViewQuickPlaySection".
        fun section() = host.findViewById<RecyclerView>(id("recyclerView"))?.getChildAt(0)?.findViewById<RecyclerView>(id("recyclerViewQuickPlaySection"))
        // Waits until the section has loaded from the backend and shows at least one item.
        driver.settleUntil(15000) { (section()?.childCount ?: 0) > 0 }
        section()!!.getChildAt(0).performClick()
        driver.settle(300)
        val fromProfile = driver.current as NostraUnityActivity
        val launch = JSONObject(fromProfile.intent.getStringExtra("launch_data")!!)
        assertEquals("qp-post-1", launch.getJSONObject("redirection_data").getJSONObject("game").getString("post_id"))
        // The Unity screen stays open, not finishing, after being launched from the fragment.
        assertFalse(fromProfile.isFinishing)
    }
}
