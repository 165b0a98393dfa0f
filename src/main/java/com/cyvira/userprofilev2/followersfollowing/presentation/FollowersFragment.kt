/*
 * Shows the followers of one profile in a ComposeView. onCreateView inflates the binding, and
 * onViewCreated, which always runs after it, picks the user id and gives the compose screen the
 * view model, that id and a back callback. The view model is scoped to this fragment and built
 * with the factory from ProfileViewModelFactoryProvider.
 */
package com.cyvira.userprofilev2.followersfollowing.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.userprofilev2.databinding.FragmentFollowersBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.viewmodel.FollowersFollowingViewModel

/**
 * Paged followers of the user passed under "userId", shown in compose.
 */
class FollowersFragment : NostraBaseFragment() {

    /**
     * Lazy: the view model is first created when the composition reads it, not when the fragment
     * is constructed.
     */
    private val viewModel by viewModels<FollowersFollowingViewModel> {
        ProfileViewModelFactoryProvider(2).invoke() as ViewModelProvider.Factory
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFollowersBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFollowersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "userId" (the Me tab's own profile) is the signed-in user.
        val userId = arguments?.getString("userId") ?: UserLoginStateManager.getUserId()
        binding.composeView.setContent {
            FollowersScreenCompose(
                followersFollowingViewModel = viewModel,
                userId = userId,
                onBackPressed = ::onBackPressed,
            )
        }
    }

    /**
     * Goes through the activity's dispatcher so back callbacks registered there run; once the
     * fragment is detached, activity is null and the call does nothing.
     */
    private fun onBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        /** Compose stability marker (0: stable), read by ProfileViewModelFactoryProvider. */
        @JvmField
        val stableFlags: Int = 0

        private val TAG: String = FollowersFragment::class.java.simpleName
    }
}
