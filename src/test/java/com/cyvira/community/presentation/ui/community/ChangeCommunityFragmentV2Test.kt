/*
 * Opens the composer as user-chen for the comm-racers community with no thread chosen, which shows
 * the #share something thread. It then opens the community picker and checks that its threads are
 * listed. It chooses Setups and confirms, and expects the picker closed, the composer showing
 * #setups, and the view model holding that thread's id.
 */
package com.cyvira.community.presentation.ui.community

import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.data.createpost.CreatePostScreenData
import com.cyvira.community.create.presentation.CreatePostActivity
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class ChangeCommunityFragmentV2Test {
    @get:Rule
    val backend = BackendRule("user-chen")

    @Test
    fun thePickerHandsTheChosenThreadToThePostEditor() {
        val data = ObjectSerializer.json.encodeToString(CreatePostScreenData.serializer(), CreatePostScreenData(SelectedThreadState(selectedCommunityId = "comm-racers")))
        val driver = AppDriver()
        driver.start(CreatePostActivity::class.java.name,
            mapOf("redirectionDataKey" to NostraRedirectionDataModel(RedirectionConstants.ScreenName.CREATE_POST, data).getRedirectionDataWrapperString()))
        // #share something is the thread the composer shows for comm-racers before any choice.
        assertTrue(driver.settleUntil(15000) { "#share something" in driver.texts() })

        // The picker shows the community's groups and threads; confirm hands the thread back and closes.
        driver.step("click Change community")
        assertTrue(driver.settleUntil(15000) { "Setups" in driver.texts() })
        // The picker lists the community's other threads alongside Setups.
        assertTrue(driver.texts().containsAll(listOf("General", "Share Something", "AI Looks")))
        driver.step("click Setups")
        driver.step("click id:confirmButton")
        // Confirm disappearing from the texts means the picker has closed.
        assertTrue(driver.settleUntil(15000) { "#setups" in driver.texts() && "Confirm" !in driver.texts() })
        // The Setups choice must reach the view model's ui state as the thr-racers-discuss thread.
        assertEquals("thr-racers-discuss", (driver.current as CreatePostActivity).createPostViewModel.uiState.value.selectedThreadData.thread?.threadId)
    }
}
