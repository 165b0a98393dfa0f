package com.cyvira.community.data.repository

import backend.BackendStandIn
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityRepositoryImplTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
        NostraSharedPreferences.getLoginPreference().putValue("user-asha", "user_id")
        NostraSharedPreferences.getLoginPreference().putValue("seed-token-asha", "user_auth_token")
    }

    @After
    fun stopBackend() {
        System.clearProperty("nostra.api.host")
        backend.stop()
    }

    @Test
    fun joiningAndLeavingACommunityChangesItsMembers() = runBlocking {
        val repository = CommunityRepositoryImpl(NetworkRequestHandler())
        val members = backend.state.community("comm-racers").members

        assertTrue(repository.joinCommunity("comm-racers").last() is Result.Success)
        assertTrue("user-asha" in members)
        assertTrue(repository.leaveCommunity("comm-racers").last() is Result.Success)
        assertFalse("user-asha" in members)
    }
}
