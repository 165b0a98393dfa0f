/*
 * Shows a user's profile header and a tabbed pager, either for the signed-in user or for another
 * user whose id comes from the fragment arguments or the hosting activity's redirection extra.
 * onViewCreated picks the tab list, wires ViewPager2 to the TabLayout, and starts three
 * view-lifecycle collectors. One collector renders ProfileInfoViewModel state into the header by
 * user status. The other two decide whether the AI looks overlay shows, based on
 * ProfileAiLooksViewModel state and the selected tab. Both view models are activity-scoped, so
 * other screens in the same activity share them. The profile load is started last, after every
 * collector and listener is in place.
 */
package com.cyvira.userprofilev2.profilehome.presentation

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import actions.ProfileHomeClickHandler
import actions.ProfileHomeClickListener
import actions.ProfileHomeLambda
import app.callbacks.CallbackDispatcher
import com.cyvira.common.extensions.setTrackedClickListener
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenElement
import com.cyvira.common.redirection_manager.RedirectionConstants.ScreenName
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.user.model.UserStatus
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.buildModuleHome
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.FragmentProfileHomeBinding
import com.cyvira.userprofilev2.editprofile.data.EditProfileUserData
import com.cyvira.userprofilev2.profile_ai_looks.presentation.viewmodel.ProfileAiLooksViewModel
import com.cyvira.userprofilev2.profilehome.presentation.viewpager.ProfilePagerAdapter
import com.cyvira.userprofilev2.profilehome.presentation.viewpager.ProfileTab
import com.cyvira.userprofilev2.profileinfo.presentation.viewmodel.ProfileInfoViewModel
import com.cyvira.userprofilev2.utils.KEY_EDIT_PROFILE_USER_DATA
import com.cyvira.userprofilev2.utils.ProfileMenuItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Main fragment for the user profile dashboard.
 *
 * Uses [TabLayoutMediator] and [ProfilePagerAdapter] to show the profile tabs in a ViewPager2.
 */
class ProfileHomeFragment : NostraBaseFragment() {

    companion object {
        /** Logging identifier for the class. */
        const val TAG = "ProfileHomeFragment"
    }

    /**
     * Assigned in onCreateView, so any use before that, including from the click listeners' helper
     * classes, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileHomeBinding
    /**
     * Rebuilt on every onViewCreated from the current tabs list.
     */
    private lateinit var pagerAdapter: ProfilePagerAdapter
    /**
     * Tab order fixes page positions, and onPageSelected and the AI looks collector find tabs with
     * indexOf. For another user's profile SURFACE_ART_LOOKS is absent, so indexOf returns -1,
     * which no page position matches, and the AI overlay stays hidden.
     */
    private val tabs = ArrayList<ProfileTab>()
    /**
     * The "user_id" argument, or else the hosting activity's redirection extra; null means the
     * signed-in user's own profile.
     */
    @get:JvmName("userIdValue")
    val userId: String? by lazy {
        // Being lazy, this is resolved once, on first access after the arguments are attached. The
        // "user_id" argument wins over the extra. The extra is read by the helper and cast to
        // String?, then normalised by profileUserIdOf.
        arguments?.getString("user_id")
            ?: (ProfileHomeLambda(this, 0).invoke() as String?)?.let { profileUserIdOf(it) }
    }

    fun getUserId(): String? = userId

    /**
     * activityViewModels scopes the instance to the hosting activity, so it outlives this
     * fragment's view and is shared with sibling fragments.
     */
    @get:JvmName("profileInfoViewModelValue")
    val profileInfoViewModel: ProfileInfoViewModel by activityViewModels { ProfileInfoViewModel.Factory }

    fun getProfileInfoViewModel(): ProfileInfoViewModel = profileInfoViewModel
    /**
     * Activity-scoped like the profile model; its mutableIsLoading is written here and its
     * isLoading is observed below.
     */
    private val profileAiLooksViewModel: ProfileAiLooksViewModel by activityViewModels { ProfileAiLooksViewModel.Factory }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProfileHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Guest users are sent back from the profile screen
        if (NostraSharedPreferences.getLoginPreference().getBoolean("is_guest_login")) {
            // The back press is posted instead of called directly, so it runs after onResume
            // returns rather than inside the lifecycle callback.
            Handler().post {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentUserId = userId
        // A null or empty id means the own profile. For example, userId "" gives true without
        // consulting UserLoginStateManager.
        val isLoggedInUser =
            currentUserId.isNullOrEmpty() || UserLoginStateManager.isCurrentUser(currentUserId)

        // The fragment instance and this list outlive a recreated view, for example when returning
        // from the back stack. Without clear the tabs would be appended twice.
        tabs.clear()
        // The own profile gets seven tabs; another user's gets five, without SURFACE_ART_LOOKS and
        // QUICKPLAY_GAMES. INFO is at position 0 in both lists, which the guest check below relies
        // on.
        tabs.addAll(
            if (isLoggedInUser) {
                listOf(
                    ProfileTab.INFO,
                    ProfileTab.FEED,
                    ProfileTab.ACTIVITY,
                    ProfileTab.SURFACE_ART_LOOKS,
                    ProfileTab.QUICKPLAY_ASSETS,
                    ProfileTab.QUICKPLAY_GAMES,
                    ProfileTab.QUICKPLAY_VIDEOS
                )

            } else {
                listOf(
                    ProfileTab.INFO,
                    ProfileTab.FEED,
                    ProfileTab.ACTIVITY,
                    ProfileTab.QUICKPLAY_ASSETS,
                    ProfileTab.QUICKPLAY_VIDEOS
                )
            }
        )
        // Initialize ViewPager2
        binding.viewPager.isUserInputEnabled = false

        // The adapter is built after tabs is filled, so its pages line up with the titles the
        // mediator reads from the same list.
        pagerAdapter = ProfilePagerAdapter(requireActivity(), currentUserId, tabs)
        binding.viewPager.adapter = pagerAdapter

        // Link TabLayout with ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabs[position].titleResId)
        }.attach()

        // Handle Page Selection logic (including Guest Login checks)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swiping is disabled above, so this runs on tab taps and on programmatic
            // setCurrentItem calls.
            override fun onPageSelected(position: Int) {
                // A guest leaving the first tab is redirected, with the tab's enum name as the
                // redirection data, and snapped back to INFO without animation. That
                // setCurrentItem(0) calls onPageSelected(0) again, which passes this check because
                // the position is 0.
                if (position != 0 && NostraSharedPreferences.getLoginPreference()
                        .getBoolean("is_guest_login")
                ) {
                    context?.let {
                        NostraRedirectionManager.delegateRedirect(
                            it,
                            NostraRedirectionDataModel(
                                ScreenName.USER_PROFILE,
                                tabs[position].name
                            )
                        )
                    }
                    binding.viewPager.setCurrentItem(0, false)
                    return
                }



                // Reads the current snapshot rather than collecting, so tab changes apply the same
                // rule as the state collector further down.
                val aiState = profileAiLooksViewModel.state.value

                val isAiTabSelected = position == tabs.indexOf(ProfileTab.SURFACE_ART_LOOKS)
                val hasContent = aiState.error == null && aiState.avatarList.isNotEmpty()

                // Example: on the own profile SURFACE_ART_LOOKS sits at index 3. Selecting
                // position 3 with no error and two avatars sets true. An empty list, an error or
                // any other position sets false.
                profileAiLooksViewModel.mutableIsLoading.value = (isAiTabSelected && hasContent)


            }
        })

        // The back button appears only without a "user_id" argument, that is, for the own profile
        // or a profile opened through the activity extra.
        binding.btnBack.visibility =
            if (arguments?.getString("user_id") == null) View.VISIBLE else View.GONE
        /**
         * Observe flows from [profileInfoViewModel]
         *
         * The state's error is non-null if the error has to be shown in the error view container
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED. distinctUntilChanged drops states
            // equal to the last one. collectLatest cancels an unfinished render when a newer state
            // arrives.
            profileInfoViewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collectLatest { state ->
                    binding.profileLoader.visibility =
                        if (state.loadingProfile || state.loadingFollowRequest) View.VISIBLE else View.GONE
                    binding.appBarLayout.visibility =
                        if (!state.loadingProfile) View.VISIBLE else View.GONE
                    binding.appBarLayout.visibility =
                        if (state.error == null) View.VISIBLE else View.GONE
                    // The error view and the app bar take opposite visibilities from the same
                    // error check.
                    binding.profileErrorView.visibility =
                        if (state.error != null) View.VISIBLE else View.GONE

                    // A status outside these three branches changes none of the header views
                    // below.
                    when (state.userStatus) {
                        UserStatus.SUCCESS, UserStatus.ACTIVE -> {
                            binding.imgBtnMoreOptions.visibility = View.VISIBLE
                            binding.textViewUserName.visibility = View.VISIBLE
                            binding.socialHandlesContainer.visibility =
                                View.VISIBLE
                            binding.btnUnblock.visibility = View.GONE

                            binding.viewPager.visibility =
                                View.VISIBLE
                            binding.tabLayout.visibility =
                                View.VISIBLE

                            binding.imageViewProfilePicture.loadImageIntoView(
                                url = state.avatar ?: "",
                                placeholder = R.drawable.ic_avatar,
                                isCircular = true
                            )
                            binding.textViewFullName.text = state.fullName
                            val fullName = state.fullName
                            val userName = state.userName

                            binding.textViewUserName.text = userName

                            // A null count is shown as formatCount(0).
                            binding.textViewFollowersCount.text =  formatCount(state.followersCount ?: 0)

                            binding.textViewFollowingCount.text = formatCount(state.followingCount ?: 0)

                            binding.textViewFullName.visibility =
                                if (fullName.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.textViewUserName.visibility =
                                if (userName.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.imageViewInstagramHandle.visibility =
                                if (state.instaHandle.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.imageViewDiscordHandle.visibility =
                                if (state.discordHandle.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.imageViewFacebookHandle.visibility =
                                if (state.fbHandle.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.textViewBioDescription.text = state.bioDescription
                            binding.textViewBioDescription.visibility =
                                if (state.bioDescription.isNullOrEmpty()) View.GONE else View.VISIBLE

                            val isFollowing = state.isFollowing
                            // Follow appears only for a non-followed user when profileType is
                            // exactly "OTHER_USER_PROFILE". The follow-and-chat container appears
                            // once following or after a successful follow request. Both can show
                            // together when isFollowing is false and followRequestSuccess is true.
                            binding.btnFollow.visibility =
                                if (!isFollowing && state.profileType == "OTHER_USER_PROFILE") View.VISIBLE else View.GONE
                            binding.followAndChatBtnContainer.visibility =
                                if (isFollowing || state.followRequestSuccess) View.VISIBLE else View.GONE

                            // With no id the title keeps whatever it already had. Otherwise the
                            // signed-in user sees label_myself and anyone else sees the full name,
                            // which may be null.
                            if (currentUserId != null) {
                                val title = if (UserLoginStateManager.isCurrentUser(currentUserId)) {
                                    getString(R.string.label_myself)
                                } else {
                                    fullName
                                }
                                binding.textViewTitle.text = title
                            }

                            // Chat being disabled only dims the button; its click listener below
                            // is set regardless.
                            binding.btnMessage.alpha = if (state.isAppChatEnabled) 1.0f else 0.5f

                        }

                        // Someone else's block hides the unblock button and every action, shows
                        // "--" counts and the default avatar, and hides the pager and tabs.
                        UserStatus.BLOCKED_USER, UserStatus.BLOCKED -> {
                            binding.imgBtnMoreOptions.visibility = View.GONE
                            binding.btnFollow.visibility = View.GONE
                            binding.followAndChatBtnContainer.visibility = View.GONE
                            binding.textViewUserName.visibility = View.GONE
                            binding.socialHandlesContainer.visibility = View.GONE
                            binding.btnUnblock.visibility = View.GONE

                            binding.textViewFollowersCount.text = "--"
                            binding.textViewFollowingCount.text = "--"
                            binding.imageViewProfilePicture.loadImageIntoView(
                                url = "",
                                placeholder = R.drawable.ic_avatar,
                                isCircular = true
                            )
                            binding.textViewFullName.text = getString(R.string.text_blocked_user)
                            binding.textViewFullName.visibility =View.VISIBLE
                            binding.textViewTitle.text = getString(R.string.profile_error_create)
                            binding.viewPager.visibility = View.GONE
                            binding.tabLayout.visibility = View.GONE
                        }

                        // Unlike the branch above, this one keeps the user's avatar and name and
                        // shows the unblock button.
                        UserStatus.YOU_BLOCKED, UserStatus.BLOCKED_BY_ME -> {
                            binding.imgBtnMoreOptions.visibility = View.GONE
                            binding.btnFollow.visibility = View.GONE
                            binding.followAndChatBtnContainer.visibility = View.GONE
                            binding.textViewUserName.visibility = View.GONE
                            binding.socialHandlesContainer.visibility = View.GONE
                            binding.btnUnblock.visibility = View.VISIBLE

                            binding.textViewFollowersCount.text = "--"
                            binding.textViewFollowingCount.text = "--"
                            binding.imageViewProfilePicture.loadImageIntoView(
                                url = state.avatar ?: "",
                                placeholder = R.drawable.ic_avatar,
                                isCircular = true
                            )
                            binding.textViewFullName.text = state.fullName
                            binding.textViewFullName.visibility =
                                if (state.fullName.isNullOrEmpty()) View.GONE else View.VISIBLE
                            binding.textViewTitle.text = getString(R.string.profile_error_create)
                            binding.viewPager.visibility = View.GONE
                            binding.tabLayout.visibility = View.GONE
                        }
                    }
                }
        }


        // Re-applies the overlay rule whenever the AI looks state changes, complementing
        // onPageSelected, which applies it when the tab changes.
        viewLifecycleOwner.lifecycleScope.launch {
            profileAiLooksViewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collectLatest { state ->

                    val isAiAvatarsTabSelected = binding.viewPager.currentItem == tabs.indexOf(ProfileTab.SURFACE_ART_LOOKS)

                    val hasContent = state.error == null && state.avatarList.isNotEmpty()

                    profileAiLooksViewModel.mutableIsLoading.value = (isAiAvatarsTabSelected && hasContent)
                }

        }

        // The overlay container and the dim layer share one flag, so they always show or hide
        // together.
        viewLifecycleOwner.lifecycleScope.launch {
            profileAiLooksViewModel.isLoading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collectLatest { isVisible ->
                    binding.aiLooksContainer.visibility = if (isVisible) View.VISIBLE else View.GONE

                    binding.ivOverlay.visibility = if (isVisible) View.VISIBLE else View.GONE

                }
        }


        binding.btnBack.setOnClickListener {
            // Pops the navigation back stack of the NavController found from the root view.
            binding.root.findNavController().popBackStack()
        }

        // Index 2 is also what the more-options button uses for other users, so both open the same
        // handler.
        binding.btnMenu.setOnClickListener(ProfileHomeClickListener(this, 2))

        val screenName = ScreenName.USER_PROFILE

        // The count and its label run separate handler indices but report the same tracked
        // element.
        binding.textViewFollowersCount.setTrackedClickListener(
            screenName,
            ScreenElement.FOLLOWER_COUNT
        ) {
            ProfileHomeClickHandler(this, 0).invoke(it)
        }

        binding.textViewFollowers.setTrackedClickListener(
            screenName,
            ScreenElement.FOLLOWER_COUNT // Use the same element ID to track both "Followers" items
        ) {
            ProfileHomeClickHandler(this, 1).invoke(it)
        }

        binding.textViewFollowingCount.setTrackedClickListener(
            screenName,
            ScreenElement.FOLLOWING_COUNT
        ) {
            ProfileHomeClickHandler(this, 2).invoke(it)
        }

        binding.textViewFollowing.setTrackedClickListener(
            screenName,
            ScreenElement.FOLLOWING_COUNT // Use the same element ID to track both "Following" items
        ) {
            ProfileHomeClickHandler(this, 3).invoke(it)
        }

        binding.imageViewProfilePicture.setOnClickListener(ProfileHomeClickListener(this, 1))


        binding.imgBtnMoreOptions.setOnClickListener {
            // The "?: \"\"" only supplies a non-null argument; an empty id has already returned
            // true through isNullOrEmpty. The check matches isLoggedInUser in onViewCreated.
            if (userId.isNullOrEmpty() || UserLoginStateManager.isCurrentUser(userId ?: "")) {
                /* Own profile opens the edit profile screen */
                navigateToEditProfileScreen()


            } else {
                /* Show more options bottom sheet only for OTHER user profile */
                ProfileHomeClickListener(this, 2).onClick(it)
            }
        }
        binding.btnFollow.setTrackedClickListener(
            screenName,
            ScreenElement.FOLLOW,
        ) {
            ProfileHomeClickHandler(this, 4).invoke(it)

        }
        binding.btnMessage.setOnClickListener(ProfileHomeClickListener(this, 3))
        binding.imageViewInstagramHandle.setOnClickListener {
            // Reads the latest state at tap time; a null handle makes the tap do nothing.
            profileInfoViewModel.state.value.instaHandle ?: return@setOnClickListener
            ProfileHomeClickListener(this, 5).onClick(it)
        }
        binding.imageViewFacebookHandle.setOnClickListener {
            profileInfoViewModel.state.value.fbHandle ?: return@setOnClickListener
            ProfileHomeClickListener(this, 6).onClick(it)
        }
        binding.imageViewDiscordHandle.setOnClickListener {
            profileInfoViewModel.state.value.discordHandle ?: return@setOnClickListener
            ProfileHomeClickListener(this, 7).onClick(it)
        }
        binding.btnUnblock.setOnClickListener(ProfileHomeClickListener(this, 8))

        binding.aiLooksContainer.setOnClickListener {
            // The safe calls mean a null module or null startView ends the tap silently.
            getString(R.string.surface_art_module_tag).buildModuleHome(this@ProfileHomeFragment.requireContext())?.startView?.invoke()
        }


        // The profile is fetched for the given user id, or for the signed-in user when there is
        // none.
        ProfileHomeLambda(this, 1).invoke()

    }

    /**
     * The user id carried by the hosting activity's redirection extra: the data of a USER_PROFILE
     * redirection model, or the extra itself when it is a bare id. Other screens' models (the home
     * screen's, say) carry no profile user.
     */
    private fun profileUserIdOf(extra: String): String? {
        // Anything not starting with "{" after leading whitespace counts as a bare id: "abc123"
        // gives "abc123" and "" gives null. JSON for USER_PROFILE with data "u1" gives "u1". Empty
        // data, another screen name or JSON that fails to decode all give null.
        if (!extra.trimStart().startsWith("{")) return extra.ifEmpty { null }
        return try {
            val model = ObjectSerializer.json.decodeFromString(NostraRedirectionDataModel.serializer(), extra)
            if (model.screenName == ScreenName.USER_PROFILE) model.data?.ifEmpty { null } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs the profile action picked in the popup menu.
     */
    fun handleAction(item: ProfileMenuItem) {
        // Passes the chosen item to the dispatcher built around this fragment's handler.
        CallbackDispatcher(ProfileHomeClickHandler(this, 5), 7).invoke(item)
    }

    /**
     * Navigates to Edit Profile with the current profile data.
     */
    internal fun navigateToEditProfileScreen() {
        // Filled from the profile state as it is at the tap.
        val editProfileUserData = profileInfoViewModel.state.value.let { state ->
            EditProfileUserData(
                fullName = state.fullName,
                userName = state.userName,
                instaHandle = state.instaHandle,
                fbHandle = state.fbHandle,
                discordHandle = state.discordHandle,
                bioDescription = state.bioDescription,
                userAvatar = state.avatar
            )
        }
        // putSerializable requires EditProfileUserData to be Serializable; the edit screen reads
        // it back under KEY_EDIT_PROFILE_USER_DATA.
        val prefillExtras = Bundle().apply {
            putSerializable(KEY_EDIT_PROFILE_USER_DATA, editProfileUserData)
        }
        // Uses the NavController found from this fragment's root view, the same one the back
        // button pops.
        binding.root.findNavController().navigate(R.id.editProfileFragment, prefillExtras)
    }
}
