package com.cyvira.community.presentation.ui.community

import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.data.createpost.CreatePostScreenData
import com.cyvira.community.create.presentation.CreatePostActivity
import com.cyvira.network.utils.ObjectSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeCommunityFragmentV2Test {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
        NostraSharedPreferences.getLoginPreference().putValue("user-chen", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("seed-token-chen", "user_auth_token")
    }

    @After
    fun stopBackend() {
        NostraSharedPreferences.getLoginPreference().putValue("", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("", "user_auth_token")
        System.clearProperty("nostra.api.host")
        backend.stop()
    }

    @Test
    fun thePickerHandsTheChosenThreadToThePostEditor() {
        val data = ObjectSerializer.json.encodeToString(CreatePostScreenData.serializer(), CreatePostScreenData(SelectedThreadState(selectedCommunityId = "comm-racers")))
        val driver = AppDriver()
        driver.start(CreatePostActivity::class.java.name,
            mapOf("redirectionDataKey" to NostraRedirectionDataModel(RedirectionConstants.ScreenName.CREATE_POST, data).getRedirectionDataWrapperString()))
        driver.settle(1500)
        assertTrue("#share something" in driver.texts())

        // The picker shows the community's groups and threads; confirm hands the thread back and closes.
        driver.step("click Change community")
        assertTrue(driver.settleUntil { "Setups" in driver.texts() })
        assertTrue(driver.texts().containsAll(listOf("General", "Share Something", "AI Looks")))
        driver.step("click Setups")
        driver.step("click id:confirmButton")
        assertTrue(driver.settleUntil { "#setups" in driver.texts() && "Confirm" !in driver.texts() })
        assertEquals("thr-racers-discuss", (driver.current as CreatePostActivity).createPostViewModel.uiState.value.selectedThreadData.thread?.threadId)
    }
}
