/*
 * Shows the splash layout, copies the persisted user into the in-memory session holder when logged
 * in, and routes onward after a fixed wait. Routing goes to the home screen when logged in and
 * otherwise to the delegated redirect, both with a null model. The activity then finishes itself.
 */
package com.cyvira.android.presentation.splash

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.cyvira.android.databinding.ActivitySplashBinding
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.utils.UserLoginStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NostraSplashActivity : NostraBaseActivity() {

    lateinit var mBinding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        val user = UserLoginStateManager.getPersistentUserData()
        // Both checks must pass: a logged-in flag with no persisted user leaves the in-memory
        // holder untouched.
        if (UserLoginStateManager.isLoggedIn() && user != null) InMemorySessionDataHolder.setData(InMemorySessionDataHolder.DataIdentifier.USER_DATA, user)

        // Keep the splash on screen briefly, then route by login state.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2500)
            // Login state is read again after the 2500 ms wait, so a change during the wait
            // decides the route.
            val logged = UserLoginStateManager.isLoggedIn()
            if (logged) {
                NostraRedirectionManager.openHome(this@NostraSplashActivity, null)
            } else {
                NostraRedirectionManager.delegateRedirect(this@NostraSplashActivity, null)
            }
            // Finishing removes the splash, so Back from the next screen does not return here.
            finish()
        }
        // This runs at once, because launch only schedules the coroutine, which is still waiting
        // at this point.
        mBinding.titleText.text = "v0.2.4"
    }

    companion object {
        const val initialCode = 0

        private val TAG: String = NostraSplashActivity::class.java.simpleName
    }
}
