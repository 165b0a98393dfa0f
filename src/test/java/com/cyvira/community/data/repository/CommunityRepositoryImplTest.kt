/*
 * Calls the community repository's join and leave directly, with user-asha logged in against the
 * rule's backend, and checks that the community's members change after each call.
 */
package com.cyvira.community.data.repository

import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class CommunityRepositoryImplTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Test
    fun joiningAndLeavingACommunityChangesItsMembers() = runBlocking {
        val repository = CommunityRepositoryImpl(NetworkRequestHandler())
        // The same members collection is read after each call, so the checks rely on the backend
        // changing it in place.
        val members = backend.state.community("comm-racers").members

        // last() waits for the flow to finish and takes its final emission, which must be a
        // Success.
        assertTrue(repository.joinCommunity("comm-racers").last() is Result.Success)
        assertTrue("user-asha" in members)
        assertTrue(repository.leaveCommunity("comm-racers").last() is Result.Success)
        assertFalse("user-asha" in members)
    }
}
