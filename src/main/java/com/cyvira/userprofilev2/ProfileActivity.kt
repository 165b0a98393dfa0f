/*
 * Hosts the profile screens in a navigation host and fetches surface art looks again when a
 * returning screen asks for it. onCreate sets the binding as content and takes the NavController
 * from the nav host fragment. onActivityResult acts only on request code 180330 with RESULT_OK,
 * then logs and calls fetchSurfaceArtLooks(true).
 */
package com.cyvira.userprofilev2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.userprofilev2.databinding.ActivityProfileBinding
import com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel.ProfileAiLooksViewModel

class ProfileActivity : NostraBaseActivity() {

    /**
     * viewModels is lazy, so the factory is built only when the view model is first used.
     */
    private val profileViewModel: ProfileAiLooksViewModel by viewModels { FullScreenViewModelFactoryProvider(28).invoke() as ViewModelProvider.Factory }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 180330) {
            if (resultCode == Activity.RESULT_OK) {
                // A null intent or a missing extra both fall back to false, so the fetch runs only
                // when the extra is explicitly true.
                val refreshAvatar = data?.getBooleanExtra("ARG_REFRESH_AVATAR_LIST", false)?: false
                if (refreshAvatar) {
                    NostraLogger.log("ARG_REFRESH_AVATAR_LIST", refreshAvatar.toString())
                    profileViewModel.fetchSurfaceArtLooks(true)
                }
            }
        }
    }


    private lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if no fragment with this id exists or it is not a NavHostFragment; the
        // lookup comes after setContentView so the layout's fragment is present.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        navController = navHostFragment.navController
    }


    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
