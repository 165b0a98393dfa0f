/*
 * Robolectric tests for the community feed tab of the home screen, run as user-asha against the
 * BackendRule state. feedOf looks up the tab without throwing, so it can be polled before home has
 * added it. openFeed starts home with a new AppDriver, waits until a caller's condition holds for
 * the driver and tab, and returns both. The first test checks paging, a thread selection made
 * through the view model, and a refresh. The second rewrites the backend's ages entry, and later
 * the login preferences, between four openings of home, so each opening meets a different age
 * gate.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import androidx.fragment.app.FragmentActivity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.community.SelectedThreadType
import com.cyvira.common.presentation.dialogs.UnderAgeRestrictionDialog
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.community.presentation.ui.compliance.DataPrivacyBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class CommunityTabFragmentV2Test {
    @get:Rule
    val backend = BackendRule("user-asha")

    /**
     * Safe casts and firstOrNull give null while the current activity is not a FragmentActivity or
     * the tab is not yet added.
     */
    private fun feedOf(driver: AppDriver) = (driver.current as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.filterIsInstance<CommunityTabFragmentV2>()?.firstOrNull()

    /** Opens home and settles until [ready] holds for the driver and its feed. */
    private fun openFeed(ready: (AppDriver, CommunityTabFragmentV2?) -> Boolean): Pair<AppDriver, CommunityTabFragmentV2?> {
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        // The wait's result is ignored, and each test asserts what it needs afterwards.
        driver.settleUntil(15000) { ready(driver, feedOf(driver)) }
        val fragments = (driver.current as FragmentActivity).supportFragmentManager.fragments
        return driver to fragments.filterIsInstance<CommunityTabFragmentV2>().firstOrNull()
    }

    @Test
    fun theFeedShowsTheSeededCommunityThenAThreadAndRefreshes() {
        // More than 10 post ids means the wait lasts until a second page has followed the first.
        val (driver, feed) = openFeed { d, f ->
            d.texts().containsAll(listOf("Arcade Hub", "Welcome to Arcade Hub! Share your best runs here."))
                && (f?.feedAdapter?.snapshot()?.items?.map { it.postId }.orEmpty()).let { it.size > 10 && it.containsAll(listOf("post-welcome", "post-screenshot")) }
        }
        fun postIds() = feed!!.feedAdapter!!.snapshot().items.map { it.postId }
        assertTrue(driver.texts().containsAll(listOf("Arcade Hub", "Welcome to Arcade Hub! Share your best runs here.")))
        assertTrue(postIds().size > 10) // a second page followed the first
        assertTrue(postIds().containsAll(listOf("post-welcome", "post-screenshot")))

        // A group and thread selection pages that thread's posts only.
        feed!!.viewModel.selectThread(SelectedThreadState(selectedCommunityId = "comm-arcade", selectedGroupId = "grp-arcade-talk",
            selectedThreadId = "thr-arcade-news", selectedThreadType = SelectedThreadType.THREAD))
        // The exact list, in order, shows that only thr-arcade-news posts are paged.
        driver.settleUntil(15000) { postIds() == listOf("post-link", "post-webview") && "Patch notes are out" in driver.texts() }
        assertEquals(listOf("post-link", "post-webview"), postIds())
        assertTrue("Patch notes are out" in driver.texts())

        // Pull to refresh reloads the page from the backend.
        backend.state.posts.removeIf { it.id == "post-link" }
        // onRefresh is the pull-to-refresh callback, here called directly on a listener built
        // around the feed.
        CommunityTabResultListener(feed!!).onRefresh()
        driver.settleUntil(15000) { postIds() == listOf("post-webview") }
        assertEquals(listOf("post-webview"), postIds())
    }

    @Test
    fun theAgeGateBlocksAnIndianMinorAndAsksAUsAdultAboutDataPrivacy() {
        // An age-restricted 12-year-old in region IN gets the blocking dialog inside the feed.
        backend.state.ages["user-asha"] = linkedMapOf("age_restricted" to true, "age" to 12, "region" to "IN")
        val (inDriver, feed) = openFeed { _, f -> f?.childFragmentManager?.fragments.orEmpty().any { it is UnderAgeRestrictionDialog } }
        assertTrue(feed!!.childFragmentManager.fragments.any { it is UnderAgeRestrictionDialog })
        // Its one way on ends the app's task.
        val home = inDriver.current!!
        inDriver.step("click id:btnGoBackHome")
        // Going back home leaves the home activity finishing.
        assertTrue(home.isFinishing)

        // A US adult whose data policy is not yet accepted, the value being null, is shown the
        // privacy sheet instead.
        backend.state.ages["user-asha"] = linkedMapOf("age_restricted" to false, "age" to 30, "region" to "US", "is_data_policy_accepted" to null)
        val (_, usFeed) = openFeed { _, f -> f?.childFragmentManager?.fragments.orEmpty().any { it is DataPrivacyBottomSheetFragment } }
        assertTrue(usFeed!!.childFragmentManager.fragments.any { it is DataPrivacyBottomSheetFragment })

        // A restricted US minor is sent to a separate screen rather than to a dialog, and it is
        // matched by its simple class name.
        backend.state.ages["user-asha"] = linkedMapOf("age_restricted" to true, "age" to 12, "region" to "US")
        val (driver, _) = openFeed { d, _ -> d.current?.javaClass?.simpleName == "UnderAgeUSFlowActivity" }
        assertEquals("UnderAgeUSFlowActivity", driver.current!!.javaClass.simpleName)

        // A US teen signed in with a region is asked after a while; a state picked from the list
        // lets the acceptance reach the backend.
        backend.state.ages.remove("user-asha")
        NostraSharedPreferences.getLoginPreference().putValue("US", "user_region")
        NostraSharedPreferences.getLoginPreference().putValue(15, "user_age")
        val (teen, teenFeed) = openFeed { _, f -> f != null }
        // The sheet comes only after a delay, so the driver settles 5.5 seconds before polling for
        // it.
        teen.settle(5500)
        teen.settleUntil(15000) { teenFeed!!.childFragmentManager.fragments.any { it is DataPrivacyBottomSheetFragment } }
        // single() fails if there is no sheet or more than one, so the prompt is shown once.
        val sheet = teenFeed!!.childFragmentManager.fragments.filterIsInstance<DataPrivacyBottomSheetFragment>().single()
        teen.step("click id:stateText")
        assertTrue(teen.texts().containsAll(listOf("Alabama", "Alaska")))
        // Typing "Tex" filters the state list, so Texas can be picked from it.
        teen.step("type id:searchText=Tex")
        teen.step("click Texas")
        teen.step("click id:acceptButton")
        // Accepting dismisses the sheet, which is either being removed or is already detached.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertTrue(teen.settleUntil(15000) { backend.state.ages["user-asha"]?.get("is_data_policy_accepted") == true })
        // The age stored in the preferences, 15, reaches the backend together with the acceptance.
        assertEquals(15, backend.state.ages["user-asha"]!!["age"])
    }
}
