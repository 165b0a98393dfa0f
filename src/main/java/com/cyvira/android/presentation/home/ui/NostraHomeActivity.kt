/*
 * Wires the home screen's pager and bottom navigation and routes redirections into them. A
 * redirection string comes either from the intent, through readRedirectionData, or from a push
 * click's stored model, through handlePendingRedirection. communityArguments turns a community
 * JSON into the Connect fragment's arguments, and applyRedirection turns a tab name into a tab
 * switch or a screen. Every tab switch goes through bottomUiHelper, which the bottom navigation
 * clicks share, while the pager ignores swipes. onCreate applies both sources only on a fresh
 * start, and onNewIntent applies them again whenever this instance is reused.
 */
package com.cyvira.android.presentation.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.home.bottomnav.BottomNavClickListener
import com.cyvira.android.databinding.ActivityHomeBinding
import com.cyvira.android.presentation.home.ui.bottomNav.NostraBottomUiHelper
import com.cyvira.android.redirectionManager.model.CommunityHomeRedirectionDataModel
import com.cyvira.chat.conversationlist.presentation.ui.ChatTabFragment
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.NostraHomeActivityListener
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.quickplay.NostraUnityScreenData
import com.cyvira.common.presentation.bottomnavbar.NostraBottomNavTab
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.repository.CommunityRepositoryImpl
import com.cyvira.community.presentation.ui.feed.fragment.CommunityTabFragmentV2
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModelFactory
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.gamediscovery.presentation.ui.PlayTabFragment
import com.cyvira.userprofilev2.profilehome.presentation.viewpager.ProfileTabFragment

/**
 * The home screen: the app header, a pager with one page per bottom navigation tab, and the
 * bottom navigation that switches between them.
 *
 * It receives a NostraRedirectionDataModel as JSON under "redirectionDataKey". Its data is either
 * the target a guest was sent to login from ("CHAT", "PROFILE", "QUICK_PLAY_TAB",
 * "NOTIFICATIONS_ICON", or "CONNECT"/"PLAY" from the Unity screen), which opens that target, or a
 * community JSON, which opens the Connect tab on that community. A redirection stored by a
 * push click is handed on to its screen.
 */
class NostraHomeActivity : NostraBaseActivity(), NostraHomeActivityListener {

    /**
     * Assigned at the start of onCreate; the other members use it only after that.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * Activity scoped, so the Connect tab's fragment gets this same instance.
     */
    val communityTabViewModel: CommunityTabViewModel by viewModels {
        // The factory runs only when no instance is stored for this activity yet, so one
        // repository is built per activity scope, not per access.
        CommunityTabViewModelFactory(CommunityRepositoryImpl(NetworkRequestHandler()))
    }

    lateinit var bottomUiHelper: NostraBottomUiHelper

    /**
     * Holds the tab fragments; community redirections go to its communityTab, and they are skipped
     * while that is null.
     */
    private lateinit var pagerAdapter: HomeViewPagerStateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before the fragments are built, because the Connect fragment takes its arguments
        // from it: a community JSON yields a Bundle, and anything else leaves the arguments null.
        val redirectionData = readRedirectionData(intent)

        val tabFragments = linkedMapOf<BottomNavTabs, Fragment>(
            BottomNavTabs.CONNECT to CommunityTabFragmentV2().apply {
                arguments = communityArguments(redirectionData)
            },
            // Quick opens the Unity screen, so its page stays empty.
            BottomNavTabs.QUICK to Fragment(),
            BottomNavTabs.PLAY to PlayTabFragment(),
            BottomNavTabs.CHAT to ChatTabFragment(),
            BottomNavTabs.PROFILE to ProfileTabFragment()
        )
        pagerAdapter = HomeViewPagerStateAdapter(this, tabFragments)
        // Pages change only through the bottom navigation.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter

        bottomUiHelper = NostraBottomUiHelper(this, homeTabListener(this))
        bottomUiHelper.bottomNavBinding = binding.bottomNav
        setupBottomNavClicks()
        setupHeader()

        // Registered with this activity as lifecycle owner, so the back callback is dropped when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressed = handleNostraBackAction(this))

        // After recreation the saved state is restored instead, so each redirection is applied
        // only once, on a fresh start. Connect is selected first, so a redirection such as CHAT
        // switches away from it afterwards.
        if (savedInstanceState == null) {
            bottomUiHelper.selectTab(NostraBottomNavTab.Connect())
            applyRedirection(redirectionData)
            handlePendingRedirection()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new extras instead of the launch intent.
        setIntent(intent)
        // Reached through openHomeClearTop, which reuses this instance.
        val redirectionData = readRedirectionData(intent)
        // A community JSON switches to Connect and, if its fragment exists, opens that community;
        // a tab name gives null here and is left to applyRedirection.
        communityArguments(redirectionData)?.let { arguments ->
            bottomUiHelper.selectTab(NostraBottomNavTab.Connect())
            pagerAdapter.communityTab?.let { pagerAdapter.selectThreadFromArguments(it, arguments) }
        }
        applyRedirection(redirectionData)
        handlePendingRedirection()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a photo changed elsewhere shows on return; with no stored
        // user or photo the avatar stays as it was.
        loadHeaderAvatar()
    }

    @Deprecated("The community list is started with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The community list hands back the chosen community, group and thread.
        if (requestCode == COMMUNITY_LIST_REQUEST_CODE && resultCode == RESULT_OK) {
            // A result without extras is ignored; otherwise Connect is selected before the
            // community fragment is told which thread to show.
            val arguments = data?.extras ?: return
            onTabSelected(NostraBottomNavTab.Connect())
            pagerAdapter.communityTab?.let { pagerAdapter.selectThreadFromArguments(it, arguments) }
        }
    }

    override fun onTabSelected(tab: NostraBottomNavTab) {
        bottomUiHelper.selectTab(tab)
    }

    /**
     * Opens the Unity screen, telling it which screen launched it.
     */
    fun launchUnityScreen(launcher: Constants.UnityLaunchers) {
        NostraRedirectionManager.openUnity(
            this,
            ObjectSerializer.json.encodeToString(
                NostraUnityScreenData.serializer(),
                NostraUnityScreenData(parentWhoLaunchedUnity = launcher)
            ),
            null
        )
    }

    private fun setupBottomNavClicks() {
        // BottomNavClickListener's indices: 0 = Play, 1 = Connect, 2 = Quick, 3 = Chat, else Profile.
        binding.bottomNav.thirdTab.setOnClickListener(BottomNavClickListener(bottomUiHelper, 0))
        binding.bottomNav.secondTab.setOnClickListener(BottomNavClickListener(bottomUiHelper, 1))
        binding.bottomNav.fifthTab.setOnClickListener(BottomNavClickListener(bottomUiHelper, 2))
        binding.bottomNav.firstTab.setOnClickListener(BottomNavClickListener(bottomUiHelper, 3))
        binding.bottomNav.fourthTab.setOnClickListener(BottomNavClickListener(bottomUiHelper, 4))
    }

    private fun setupHeader() {
        binding.appHeader.imageView.setOnClickListener(headerActionClickListener(this, this))
        binding.appHeader.avatarImage.setOnClickListener(headerBackActionClickListener(this, this))
    }

    private fun loadHeaderAvatar() {
        UserLoginStateManager.getPersistentUserData()?.userPhoto?.let { photoUrl ->
            binding.appHeader.avatarImage.loadImageIntoView(photoUrl, isCircular = true)
        }
    }

    /**
     * A tab name selects that tab; anything else is left to the Connect tab's arguments.
     */
    private fun applyRedirection(redirectionData: String?) {
        // Only exact matches act; null, a community JSON or any other string falls through with no
        // effect.
        when (redirectionData) {
            // CONNECT and PLAY come from the Unity screen's bottom navigation.
            "CONNECT" -> onTabSelected(NostraBottomNavTab.Connect())
            "PLAY" -> onTabSelected(NostraBottomNavTab.Play())
            "CHAT" -> onTabSelected(NostraBottomNavTab.Chat())
            "PROFILE" -> onTabSelected(NostraBottomNavTab.Profile())
            // Quick goes to the listener directly, as its bottom navigation click does.
            "QUICK_PLAY_TAB" -> bottomUiHelper.bottomTabChangeListener.invoke(NostraBottomNavTab.Quick())
            "NOTIFICATIONS_ICON" -> NostraRedirectionManager.redirectTo(
                this,
                NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.NOTIFICATIONS,
                    data = ""
                )
            )
        }
    }

    /**
     * A push click stores its redirection before opening the splash; it is taken once and handed
     * to its screen.
     */
    private fun handlePendingRedirection() {
        // If the data is absent or of another type, this returns early and leaves the holder as it
        // was.
        val pending = InMemorySessionDataHolder.getData(
            InMemorySessionDataHolder.DataIdentifier.NOTIFICATION_REDIRECTION_DATA
        ) as? NostraRedirectionDataModel ?: return
        // Removed before acting, so a later onNewIntent does not hand the same redirection on
        // twice.
        InMemorySessionDataHolder.remove(InMemorySessionDataHolder.DataIdentifier.NOTIFICATION_REDIRECTION_DATA)
        NostraLogger.log(TAG, "Pending redirection: $pending")
        // A HOME redirection keeps this screen and sends its data through the same two routes as
        // an intent's: community arguments, then tab names.
        if (pending.screenName == RedirectionConstants.ScreenName.HOME) {
            // Already home: only its tab or community is applied.
            communityArguments(pending.data)?.let { arguments ->
                pagerAdapter.communityTab?.let { pagerAdapter.selectThreadFromArguments(it, arguments) }
            }
            applyRedirection(pending.data)
        } else {
            NostraRedirectionManager.redirectTo(this, pending)
        }
    }

    /**
     * The data of the model sent under "redirectionDataKey" as its JSON; an extra that is not a
     * model's JSON is taken as the data itself.
     */
    private fun readRedirectionData(intent: Intent?): String? {
        // No intent or no extra gives null, which communityArguments and applyRedirection both
        // ignore.
        val extra = intent?.getStringExtra(REDIRECTION_DATA_KEY) ?: return null
        // runCatching turns any decode failure into the raw extra. A model whose data is CHAT
        // yields CHAT, and a bare CHAT, which is not a model's JSON, also yields CHAT.
        return runCatching {
            ObjectSerializer.json.decodeFromString(NostraRedirectionDataModel.serializer(), extra).data
        }.getOrElse { extra }
    }

    /**
     * The Connect tab's arguments from a community redirection JSON; null for anything else.
     */
    private fun communityArguments(redirectionData: String?): Bundle? {
        // Tab names such as CHAT are turned away before decoding, since only a string that starts
        // with a brace after leading whitespace can be a JSON object.
        if (redirectionData.isNullOrBlank() || !redirectionData.trimStart().startsWith("{")) return null
        // A JSON that does not decode as a CommunityHomeRedirectionDataModel, or has no
        // communityId, also gives null.
        val communityId = runCatching {
            ObjectSerializer.json.decodeFromString(
                CommunityHomeRedirectionDataModel.serializer(),
                redirectionData
            ).communityId
        }.getOrNull() ?: return null
        return Bundle().apply { putString("community_id", communityId) }
    }

    companion object {
        private const val TAG = "NostraHomeActivity"
        private const val REDIRECTION_DATA_KEY = "redirectionDataKey"
        /**
         * onActivityResult acts only on results that carry this request code together with
         * RESULT_OK.
         */
        private const val COMMUNITY_LIST_REQUEST_CODE = 180327
    }
}
