package com.cyvira.userprofilev2.followersfollowing.presentation

import backend.BackendStandIn
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowersFragmentTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        System.clearProperty("nostra.api.host")
        backend.stop()
    }

    private fun sem(d: AppDriver, t: String) {
        println("#### $t")
        fun walkV(v: android.view.View) {
            if (v is androidx.compose.ui.node.RootForTest) {
                fun w(n: androidx.compose.ui.semantics.SemanticsNode, depth: Int) {
                    println("  ".repeat(depth) + n.boundsInRoot + " " + n.config.toString().take(150))
                    n.children.forEach { w(it, depth + 1) }
                }
                println("ROOT size " + (v as android.view.View).width + "x" + v.height)
                w(v.semanticsOwner.unmergedRootSemanticsNode, 0)
            }
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walkV(v.getChildAt(i))
        }
        d.windows().forEach { walkV(it) }
    }

    @Test
    fun explore() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val driver = AppDriver()
        driver.start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
        NostraRedirectionManager.openProfile(driver.current!!, NostraRedirectionDataModel(ScreenName.USER_PROFILE, "user-asha"))
        driver.settle(2000)
        driver.step("click id:textViewFollowersCount"); driver.settle(3000)
        sem(driver, "followers")
        driver.step("back"); driver.settle(500)
        driver.step("click id:textViewFollowingCount"); driver.settle(3000)
        sem(driver, "following")
    }
}
