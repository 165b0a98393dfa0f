/*
 * Checks that a time-change broadcast makes the app fetch its config again. It waits for the
 * start-up fetch to fill the in-memory session holder, clears that entry, sends
 * ACTION_TIME_CHANGED, and waits for the entry to return, with the rule's backend answering both
 * fetches.
 */
package com.cyvira.common.receivers

import android.content.Intent
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.InMemorySessionDataHolder.DataIdentifier
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class TimeChangeReceiverTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun aTimeChangeFetchesTheAppConfigAgain() {
        val driver = AppDriver()
        // The app's own start fetches the config first.
        driver.settleUntil(15000) { InMemorySessionDataHolder.getData(DataIdentifier.APP_CONFIG) != null }
        // Removing the entry is what gives the second wait meaning; without it, the start-up value
        // would satisfy the check at once.
        InMemorySessionDataHolder.remove(DataIdentifier.APP_CONFIG)

        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        driver.settleUntil(15000) { InMemorySessionDataHolder.getData(DataIdentifier.APP_CONFIG) != null }
        assertNotNull(InMemorySessionDataHolder.getData(DataIdentifier.APP_CONFIG))
    }
}
