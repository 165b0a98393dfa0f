/*
 * Shows one user's following list by hosting a Compose screen inside a fragment. onCreateView
 * inflates the binding, then onViewCreated picks the user id and passes it, the fragment's view
 * model and a back callback to FollowingScreenCompose. Back taps from the screen go through the
 * activity's back dispatcher, so they act like the system back button.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.userprofilev2.databinding.FragmentFollowingBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingViewModel

class FollowingFragment : NostraBaseFragment() {

    /**
     * Built lazily through FollowersFollowingViewModel.Factory on first access, which happens in
     * onViewCreated, and scoped to this fragment.
     */
    private val viewModel by viewModels<FollowersFollowingViewModel> { FollowersFollowingViewModel.Factory }

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentFollowingBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFollowingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "userId" (the Me tab's own profile) is the signed-in user.
        val userId = arguments?.getString("userId") ?: UserLoginStateManager.getUserId()
        binding.composeView.setContent {
            FollowingScreenCompose(
                userId = userId,
                followFollowingViewModel = viewModel,
                onBackPressed = ::onBackPressed,
            )
        }
    }

    /**
     * When the fragment is detached, activity is null and the back press is dropped.
     */
    private fun onBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        /** Compose stability marker (0: stable), read by ProfileViewModelFactoryProvider. */
        @JvmField
        val stableFlags: Int = 0

        private val TAG: String = FollowingFragment::class.java.simpleName
    }
}
