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
        driver.settle(500)
        InMemorySessionDataHolder.remove(DataIdentifier.APP_CONFIG)

        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        var waited = 0
        while (InMemorySessionDataHolder.getData(DataIdentifier.APP_CONFIG) == null && waited < 5000) { driver.settle(100); waited += 100 }
        assertNotNull(InMemorySessionDataHolder.getData(DataIdentifier.APP_CONFIG))
    }
}
