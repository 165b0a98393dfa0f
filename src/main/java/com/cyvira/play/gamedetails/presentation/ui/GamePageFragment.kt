/*
 * Shows one game's detail page: a collapsing header with artwork or a video preview, a tab bar,
 * and a list with one row per page section, all driven by the view model's state flow.
 * onViewCreated wires the list, tabs and buttons, then asks the view model for the game whose id
 * came from the host activity's intent. Each state emission rebuilds the tabs, submits the
 * sections to the adapter, fills the header and sets up the video. Tabs and list stay in step both
 * ways: selecting a tab pins its section to the top, and a settled scroll selects the tab of the
 * most visible section, with isRecyclerScrolling, needsInitialScroll and tabsPending shared by the
 * two listeners to tell these cases apart. The player listener keeps the toolbar background image
 * shown whenever the video is not playing; the player is attached in onStart and detached in
 * onPause and onDestroy, and openFullscreen serializes a chosen item into an intent for the
 * full-screen widget activity.
 */
package com.cyvira.play.gamedetails.presentation.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.audio.AudioSink
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.presentation.ui.widgets.exoplayer.INostraExoPlayer
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.formatCount
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.play.R
import com.cyvira.play.databinding.FragmentGamePageBinding
import com.cyvira.play.gamedetails.data.model.AboutGameItem
import com.cyvira.play.gamedetails.data.model.EventsOffersContentData
import com.cyvira.play.gamedetails.data.model.GamePageSectionType
import com.cyvira.play.gamedetails.data.model.MediaType
import com.cyvira.play.gamedetails.data.model.VideosStreamsContentData
import com.cyvira.play.gamedetails.data.model.WhatsNewContentData
import com.cyvira.play.gamedetails.fullscreen.data.model.FullScreenGameDetailsWidgetScreenData
import com.cyvira.play.gamedetails.fullscreen.presentation.ui.FullscreenGamePageWidgetActivity
import com.cyvira.play.gamedetails.presentation.viewmodel.GameDetailsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Lifecycle order matters here: onCreateView creates the binding and reads the game id,
 * onViewCreated wires listeners and starts loading, and onStart then sets up the header, which
 * shows the video only if details are already in the state.
 */
@Suppress("DEPRECATION")
class GamePageFragment  : NostraBaseFragment() {

    /**
     * Assigned in onCreateView and never cleared, so the player and state callbacks that touch it
     * rely on onCreateView having run first.
     */
    lateinit var binding: FragmentGamePageBinding
    /**
     * Game identifier passed to viewModel.getGameDetails at the end of onViewCreated; null means
     * no load is started and the page keeps the view model's initial state.
     */
    var redirectionData : String? = null
    private var tabsPending = true // When true, the next tab selection does not collapse the app bar
    /**
     * Title of the loaded game, overwritten on every state emission that carries details; stays
     * empty until then.
     */
    var gameName: String = ""

    /** True while the recycler is scrolling; a tab selection then does not scroll the list */
    private var isRecyclerScrolling = false

    /** True until the first tab selection after loading has collapsed the app bar */
    var needsInitialScroll = true

    /**
     * Scoped to this fragment; the factory comes from the provider and is cast, so a provider
     * returning another type fails with ClassCastException on first access of viewModel.
     */
    val viewModel: GameDetailsViewModel by viewModels {
        FullScreenViewModelFactoryProvider(12).invoke() as ViewModelProvider.Factory
    }
    /**
     * Created lazily on first use, which is setupVideoPlayer, releasePlayer or a player callback;
     * the cast fails at that point if the provider returns another type.
     */
    private val player: INostraExoPlayer by lazy {
        FullScreenViewModelFactoryProvider(13).invoke() as INostraExoPlayer
    }
    /**
     * Assigned in onViewCreated before the state collector starts, because the collector submits
     * lists to it.
     */
    private lateinit var gameDetailAdapter: GameDetailAdapter


    companion object {
        private const val TAG = "FullscreenGamePageWidgetActivity"

        /** Opens the full-screen widget for a tapped card of the given section. */
        fun openFullscreenWidget(
            fragment: GamePageFragment,
            section: GamePageSectionType,
            contentData: WhatsNewContentData? = null,
            aboutItem: AboutGameItem? = null,
            eventItem: EventsOffersContentData? = null,
            streamItem: VideosStreamsContentData? = null,
        ) = fragment.openFullscreen(section, contentData, aboutItem, eventItem, streamItem)
    }


    /**
     * One listener instance is kept so releasePlayer can remove exactly the object
     * setupVideoPlayer added; it only logs, toggles the toolbar background or restarts playback.
     */
    private val playerListener = object : Player.Listener {
        override fun onEvents(
            player: Player,
            events: Player.Events
        ) {
            NostraLogger.log(TAG, " ---- Exo-Player Events Callback ---- ")
            // Player.Events batches every change since the previous callback, so each flag in the
            // batch gets its own log line after the header line.
            for (i in 0 until events.size()) {
                // Event ids without a branch here are skipped silently, since the when has no
                // else.
                when (events.get(i)){
                    Player.EVENT_TIMELINE_CHANGED -> NostraLogger.log(TAG, "Timeline Changed")
                    Player.EVENT_MEDIA_ITEM_TRANSITION -> NostraLogger.log(TAG, "Media Item Transition")
                    Player.EVENT_TRACKS_CHANGED -> NostraLogger.log(TAG, "Tracks Changed")
                    Player.EVENT_IS_LOADING_CHANGED -> NostraLogger.log(TAG, "Is Loading Changed")
                    Player.EVENT_PLAYBACK_STATE_CHANGED -> NostraLogger.log(TAG, "Playback State Changed")
                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> NostraLogger.log(TAG, "Play When Ready Changed")
                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> NostraLogger.log(TAG, "Playback Suppression Reason Changed")
                    Player.EVENT_IS_PLAYING_CHANGED -> NostraLogger.log(TAG, "Is Playing Changed")
                    Player.EVENT_REPEAT_MODE_CHANGED -> NostraLogger.log(TAG, "Repeat Mode Changed")
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> NostraLogger.log(TAG, "Shuffle Mode Enabled Changed")
                    Player.EVENT_PLAYER_ERROR -> NostraLogger.log(TAG, "Player Error")
                    Player.EVENT_POSITION_DISCONTINUITY -> NostraLogger.log(TAG, "Position Discontinuity")
                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> NostraLogger.log(TAG, "Playback Parameters Changed")
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> NostraLogger.log(TAG, "Available Commands Changed")
                    Player.EVENT_MEDIA_METADATA_CHANGED -> NostraLogger.log(TAG, "Media Metadata Changed")
                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> NostraLogger.log(TAG, "Playlist Metadata Changed")
                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> NostraLogger.log(TAG, "Seek Back Increment Changed")
                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> NostraLogger.log(TAG, "Seek Forward Increment Changed")
                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> NostraLogger.log(TAG, "Max Seek To Previous Position Changed")
                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> NostraLogger.log(TAG, "Track Selection Parameters Changed")
                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> NostraLogger.log(TAG, "Audio Attributes Changed")
                    Player.EVENT_AUDIO_SESSION_ID -> NostraLogger.log(TAG, "Audio Session ID")
                    Player.EVENT_VOLUME_CHANGED -> NostraLogger.log(TAG, "Volume Changed")
                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> NostraLogger.log(TAG, "Skip Silence Enabled Changed")
                    Player.EVENT_SURFACE_SIZE_CHANGED -> NostraLogger.log(TAG, "Surface Size Changed")
                    Player.EVENT_VIDEO_SIZE_CHANGED -> NostraLogger.log(TAG, "Video Size Changed")
                    Player.EVENT_RENDERED_FIRST_FRAME -> NostraLogger.log(TAG, "Rendered First Frame")
                    Player.EVENT_CUES -> NostraLogger.log(TAG, "Cues")
                    Player.EVENT_METADATA -> NostraLogger.log(TAG, "Metadata")
                    Player.EVENT_DEVICE_INFO_CHANGED -> NostraLogger.log(TAG, "Device Info Changed")
                    Player.EVENT_DEVICE_VOLUME_CHANGED -> NostraLogger.log(TAG, "Device Volume Changed")
                }
            }
        }



        override fun onPlaybackStateChanged(playbackState: Int) {
            NostraLogger.log(TAG, "Exo-Player PlayBackStateChanged: $playbackState")
            // Every state change re-evaluates the toolbar background, so the thumbnail hides once
            // READY and reappears on IDLE, BUFFERING or ENDED while not playing.
            updateToolbarBgVisibility()
        }

        override fun onPlayerError(error: PlaybackException) {
            NostraLogger.error(TAG, "Exo-Player Error: ${error.errorCodeName}")
            error.printStackTrace()
            // An audio sink discontinuity is recovered in place: prepare again and resume, leaving
            // the toolbar background as the other callbacks set it.
            if ((error.cause is AudioSink.UnexpectedDiscontinuityException)) {
                val exoPlayer = player.get()
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
            } else if (error.errorCode == 1002) {
                // Behind the live window: restart from the default position
                val exoPlayer = player.get()
                // The seek must come before prepare so the new preparation starts from the default
                // position instead of the one that fell out of the window.
                exoPlayer.seekToDefaultPosition()
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
            } else {
                // Any other error leaves playback stopped, so the static background is forced
                // visible over the failed video.
                updateToolbarBgVisibility(showBg = true)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Play and pause both flip the background: hidden while playing, otherwise decided by
            // playbackState.
            updateToolbarBgVisibility()
        }
    }

    /**
     * Finds the position of the most visible item in the RecyclerView viewport
     * Returns the adapter position, or -1 if no visible items found
     */
    private fun findMostVisibleItem(layoutManager: LinearLayoutManager): Int {
        // findFirstVisibleItemPosition returns -1 when no child is laid out, which the checks
        // below turn into -1 for the caller.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // Bounds safety checks
        if (layoutManager.itemCount == 0) return -1 // Empty list
        // When the list's last row shows at all it wins outright below, so the final section's tab
        // is picked whatever that row's visible height.
        if (firstVisible == -1) return -1 // No visible items

        // Edge case: at the very end of the list
        if (lastVisible == layoutManager.itemCount - 1) return lastVisible

        // Find the item with maximum visible height
        var mostVisiblePosition = -1
        // Strict greater-than keeps the earlier position on ties, e.g. rows 2 and 3 both showing
        // 400 px yields 2; rows with no visible height never win, so -1 comes back only when no
        // row has a positive visible rect.
        var maxVisibleHeight = 0

        for (i in firstVisible..lastVisible) {
            val view = layoutManager.findViewByPosition(i)
            if (view != null) {
                val rect = Rect()
                // getLocalVisibleRect clips to the on-screen part of the row, e.g. a 600 px row
                // with 200 px scrolled above the viewport gives a height of 400.
                view.getLocalVisibleRect(rect)
                val visibleHeight = rect.bottom - rect.top

                if (visibleHeight > maxVisibleHeight) {
                    maxVisibleHeight = visibleHeight
                    mostVisiblePosition = i
                }
            }
        }

        return mostVisiblePosition
    }

    /**
     * Updates the visibility of the toolbar background based on the playback state.
     *
     * This function determines whether the toolbar background should be visible or hidden
     * based on the current state of the video player and the provided flags.
     *
     * @param resetPlayer If true, the toolbar background will be shown (VISIBLE) when the player is not playing.
     * @param showBg If true, the toolbar background will always be shown (VISIBLE).
     */
    private fun updateToolbarBgVisibility(resetPlayer: Boolean = false, showBg: Boolean = false) {
        // Checks run in priority order: a forced show, then actual playback, then a reset request,
        // then the raw playback state.
        if (showBg) {
            binding.toolbarBg.visibility = View.VISIBLE
        } else if (player.isPlaying2()) {
            binding.toolbarBg.visibility = View.GONE
        } else if (resetPlayer) {
            binding.toolbarBg.visibility = View.VISIBLE
        } else {
            // When no branch above applies, READY hides the background even if playback is paused,
            // and the other three states keep it visible.
            when (player.get().playbackState) {
                Player.STATE_IDLE -> {
                    binding.toolbarBg.visibility = View.VISIBLE
                }
                Player.STATE_BUFFERING -> {
                    binding.toolbarBg.visibility = View.VISIBLE
                }
                Player.STATE_READY -> {
                    binding.toolbarBg.visibility = View.GONE
                }
                Player.STATE_ENDED -> {
                    binding.toolbarBg.visibility = View.VISIBLE
                }
            }
        }
    }

    internal fun openFullscreen(
        selectedSection: GamePageSectionType,
        whatsNewContentData: WhatsNewContentData? = null,
        aboutGameContentData: AboutGameItem? = null,
        eventsOffersContentData: EventsOffersContentData? = null,
        videosStreamsContentData: VideosStreamsContentData? = null
    ) {
        // Reads the current snapshot rather than collecting, so a tap before details have loaded
        // does nothing.
        val state = viewModel.state.value
        state.gameDetailData?.let { details ->

            val screenData = FullScreenGameDetailsWidgetScreenData(
                gameId = details.gameDetails.gameId,
                communityId = details.gameDetails.communityId,
                gameName = details.gameDetails.gameTitle,
                gameIcon = details.gameDetails.gameIcon,
                type = selectedSection,
                whatsNewData = whatsNewContentData,
                aboutGameData = aboutGameContentData,
                eventsOffersData = eventsOffersContentData,
                videosStreamsData = videosStreamsContentData
            )

            // requireActivity and requireContext throw if the fragment is detached when the call
            // arrives.
            val intent = Intent(requireActivity(), FullscreenGamePageWidgetActivity::class.java).apply {
            // The screen data travels as a serialized string under SCREEN_DATA, so the full-screen
            // activity must read that key with the same serializer.
            putExtra("SCREEN_DATA", ObjectSerializer.serialize(FullScreenGameDetailsWidgetScreenData.serializer(), screenData))
            }
            requireContext().startActivity(intent)
        }
    }

    private fun setupVideoPlayer() {

        // Only the first media entry decides the header: a VIDEO plays in the toolbar, while LIVE,
        // IMAGE, PREVIEW or no media take the else branch and show the static background.
        val mediaData = viewModel.state.value.gameDetailData?.gameDetails?.media?.firstOrNull()

        if (mediaData?.mediaType == MediaType.VIDEO) {
            binding.apply {
                toolbarBg.visibility = View.GONE
                toolbarVideoPlayerView.visibility = View.VISIBLE
                // With resetPlayer the background ends VISIBLE unless the player is already
                // playing, overriding the GONE set just above, so the thumbnail covers the video
                // view until onIsPlayingChanged hides it.
                updateToolbarBgVisibility(resetPlayer = true)
                // Paired with removeListener in releasePlayer.
                player.get().addListener(playerListener)
                val videoUrl = viewModel.state.value.gameDetailData?.gameDetails?.media?.first()



                val uri = videoUrl?.url
                val mediaItem = MediaItem.Builder()
                        .setUri(uri)
                        .build()
                val mediaSource =
                        player.createMediaSourceFactory().createMediaSource(mediaItem)
                // setMediaSource replaces whatever was loaded before, so a repeated call restarts
                // from this source instead of queueing it.
                player.get().setMediaSource(mediaSource)

                toolbarVideoPlayerView.player = player.get()
                player.get().prepare()


                    player.resume()
                }
        } else {
            binding.apply {
                // Non-video media keep the image background and hide the player view entirely.
                toolbarBg.visibility = View.VISIBLE
                toolbarVideoPlayerView.visibility = View.GONE
            }
        }
    }
    private fun releasePlayer() {
        // Pauses only when playing, then detaches the listener and the view so later player events
        // no longer touch this binding; the player object itself is not released here.
        if(player.isPlaying2()){
            player.pause()
        }
        player.get().removeListener(playerListener)
        binding.toolbarVideoPlayerView.player = null
    }


    private fun setupRecyclerViewWithTabLayout() {
        // Must run after the layout manager is assigned in onViewCreated, since it is cast to
        // LinearLayoutManager here and captured by the listener.
        val layoutManager = binding.recycler.layoutManager as LinearLayoutManager

        // Track current tab to avoid unnecessary updates and select immediately as per most visible sub view
        var currentTabPosition = -1

        // currentTabPosition, isScrollPending and the handler are locals captured by the listener
        // below, so they live as long as the listener and are shared only by its two callbacks.
        var isScrollPending = false
        val handler = Handler(Looper.getMainLooper())

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE-> {  // 0
                        // Cleared before selecting, so the onTabSelected triggered below takes its
                        // manual path and also aligns the chosen section to the top of the list.
                        isRecyclerScrolling = false
                        // Safety check: ensure adapter has data
                        val adapter = binding.recycler.adapter
                        if (adapter == null || adapter.itemCount == 0) {
                            return
                        }
                        val mostVisiblePosition = findMostVisibleItem(layoutManager)
                        if (mostVisiblePosition != -1 && currentTabPosition != mostVisiblePosition) {
                            currentTabPosition = mostVisiblePosition
                            // Fires onTabSelected with the indicator moved, e.g. a settle with row
                            // 3 most visible selects tab 3; this relies on tab i and list row i
                            // being the same section, as both are built from gamePageSections in
                            // order.
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(mostVisiblePosition), true)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, deltaX: Int, deltaY: Int) {
                // Set on every scroll callback, so a tab selection arriving while the list moves
                // does not scroll it again.
                isRecyclerScrolling = true
                // Debounce: only tracking active, don't process until scroll settles
                if (isScrollPending) return
                // The first scroll event schedules one check 200 ms later; events in between are
                // dropped, and clearing the flag in that check reopens the window.
                isScrollPending = true
                handler.postDelayed( {
                    if (currentTabPosition != -1) {
                        // A jump without a drag leaves the scroll state idle; track the selected tab then
                        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && binding.tabLayout.selectedTabPosition != -1) {
                            currentTabPosition = binding.tabLayout.selectedTabPosition
                        }
                        // Re-selects the tracked tab; when it is already selected TabLayout
                        // reports a reselection, which is a no-op here.
                        binding.tabLayout.getTabAt(currentTabPosition)?.select()
                    } else {
                        // A scroll before any tab has been tracked cancels the one-time app bar
                        // collapse.
                        needsInitialScroll = false
                    }
                    isScrollPending = false
                }, 200) // Debounce 200ms
            }
        }
        binding.recycler.addOnScrollListener(onScrollListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root
        // itself.
        binding =
            FragmentGamePageBinding.bind(inflater.inflate(R.layout.fragment_game_page, container, false))
        // The extra is read from the host activity's intent, not from fragment arguments; a game
        // deep link carries the game id instead.
        redirectionData = activity?.intent?.getStringExtra("redirectionDataKey") ?: activity?.intent?.data?.getQueryParameter("gameId")
        return binding.root
    }
    override fun onDestroy() {
        // Runs releasePlayer again after onPause already did; the second pass finds the player
        // paused and only detaches the listener and view once more.
        releasePlayer()
        super.onDestroy()
    }
    override fun onPause() {
        // Detaches the video on every pause, so leaving the screen or opening another activity
        // such as the full-screen widget stops the preview.
        releasePlayer()
        super.onPause()
    }
    override fun onStart() {
        super.onStart()
        // Re-attaches the video whenever the fragment becomes visible again; with no details yet
        // it only shows the static background.
        setupVideoPlayer()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Use the AppBarLayout offset listener from the separate file
        binding.appBarLayout.addOnOffsetChangedListener(GamePageOffsetListener(this,binding))

        // Pad the root below the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val statusBarHeight = 50f
            // Example: a 24 dp status bar at density 3 gives 72 px, plus 50 × 3 = 150 px, for 222
            // px of top padding, recomputed on every inset change.
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Convert dp to px
            val density = v.context.resources.displayMetrics.density

            // Set padding to the root layout
            v.updatePadding(
                top = systemBars.top + (statusBarHeight * density).toInt()
            )

            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Draw behind the status bar
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Card taps go through the page's event handler, which opens the full-screen widget,
        // a similar game's page or the full description.
        gameDetailAdapter = GameDetailAdapter(GameDetailEventHandler(this, 11))
        binding.recycler.adapter = gameDetailAdapter
        // The layout manager must exist before setupRecyclerViewWithTabLayout casts it further
        // down.
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())

        // Collection follows the view lifecycle; collectLatest would cancel an unfinished block on
        // a newer state, but this block has no suspension points, so each state runs to the end.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { state ->
                val coordinatorLayoutVisibility = if (state.error == null) View.VISIBLE else View.GONE
                val errorLayoutVisibility = if (state.error != null) View.VISIBLE else View.GONE
                // An error swaps the whole page for the error view, and the toast further down
                // also shows its message.
                binding.coordinatorLayout.visibility = coordinatorLayoutVisibility
                binding.feedErrorView.visibility = errorLayoutVisibility


                val details = state.gameDetailData
                val error = state.error
                // Tabs are rebuilt only when details exist; a state without details keeps the
                // previous tabs.
                val tabTitles = details?.gamePageSections?.map { it.title }
                if (tabTitles != null) {
                    binding.tabLayout.removeAllTabs()
                }
                // Passing tabCount == 0 selects only the first tab added, which already dispatches
                // onTabSelected for it.
                tabTitles?.forEach { title ->
                    binding.tabLayout.addTab(
                        binding.tabLayout.newTab().setText(title),
                        binding.tabLayout.tabCount == 0
                    )
                }
                // The tab strip is TabLayout's first child; every tab view gets the unselected
                // horizontal padding here, and onTabSelected replaces it with
                // tab_selected_horizontal_padding on the selected one.
                val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
                val horizontalPadding = resources.getDimensionPixelSize(R.dimen.tab_horizontal_padding)
                for (i in 0 until tabStrip.childCount) {
                    val tabView = tabStrip.getChildAt(i)
                    tabView.setPadding(horizontalPadding, tabView.paddingTop, horizontalPadding, tabView.paddingBottom)
                }

                if (!tabTitles.isNullOrEmpty()) {
                    // Re-arms the one-time collapse; since addTab normally selected the first tab
                    // already, select() below is a reselection, so the collapse waits for the next
                    // tab change.
                    needsInitialScroll = true
                    tabsPending = false
                    // === SET INITIAL TAB SELECTION ===
                    // Select first tab by default
                    val firstTab = binding.tabLayout.getTabAt(0)
                    firstTab ?.select()
                    val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup

                    // Apply initial selected background to first tab
                    val firstTabView = tabStrip.getChildAt(0)
                    // Set directly because that reselection does not reach onTabSelected, which
                    // otherwise applies this background.
                    firstTabView.setBackgroundResource(R.drawable.tab_selector_background)
                }
                // A null list clears the adapter, so a state without details empties the sections.
                gameDetailAdapter.submitList(details?.gamePageSections)
                // Bind header fields
                if (details != null) {
                    val gd = details.gameDetails
                    gameName = gd.gameTitle
                    binding.gameTitle.text = gameName
                    binding.appIcon.loadImageIntoView(gd.gameIcon, cornerRadiusRes = R.dimen.app_icon_corner_radius)

                    binding.toolbarIcon.loadImageIntoView(gd.gameIcon, cornerRadiusRes = R.dimen.toolbar_icon_corner_radius)
                    
                    // Set toolbar title
                    binding.toolbarTitle.text = gd.gameTitle

                    // Ratings
                    val rating = gd.rating
                    // Rating, its icon and the divider before installs share one visibility, so a
                    // null rating hides all three together.
                    val visibility = if (rating != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.ratingsHeaderTextView .visibility=  visibility
                    binding.ratingIcon.visibility = visibility
                    binding.ratingInstallDivider.visibility = visibility

                    if (rating != null) {
                        binding.ratingsHeaderTextView.text = "${rating.toDouble()}"
                    }

                    // Media (Thumbnail or Video)
                    if (gd.media.isNotEmpty()) {
                        val media = gd.media[0]
                        // Videos and streams show their thumbnail, images their url
                        when (media.mediaType) {
                            MediaType.VIDEO, MediaType.LIVE -> {
                                binding.toolbarBg.loadImageIntoView(gd.media[0].thumbnail)
                            }
                            MediaType.IMAGE, MediaType.PREVIEW -> {
                                binding.toolbarBg.loadImageIntoView(gd.media[0].url)
                            }
                        }
                    }
                    // Installs
                    val installsCount = gd.totalInstalls
                    val installsText = getString(R.string.game_installs_format, formatCount(installsCount, showDecimal = false))
                    val spannableString = SpannableString(installsText)
                    val colorCode = resources.getColor(R.color.available_green, context?.getTheme())

                    // The green span starts one character after the formatted count and runs to
                    // the end, which assumes the format string places the count first with one
                    // separator, e.g. "12K installs" colours "installs" from index 4.
                    spannableString.setSpan(
                        ForegroundColorSpan(colorCode),
                        formatCount(installsCount, showDecimal = false).length + 1,
                        installsText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.installsTextView.text = spannableString

                    // Players Online
                    val playersOnline = gd.currentlyPlayingUserCount
                    binding.playersCountTextView.text = getString(R.string.players_count, formatCount(playersOnline, showDecimal = false))
                    // Hidden at zero or below, though the text is still set.
                    binding.playersCountTextView.visibility = if (playersOnline > 0) View.VISIBLE else View.GONE

                    // Check if game is installed
                    val packageManager = requireContext().packageManager
                    val isInstalled = try {
                        // A package counts as installed only if it has a launch intent; null means
                        // install, and header and toolbar icons and labels switch together.
                        packageManager.getLaunchIntentForPackage(gd.packageName) != null
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }


                    if (isInstalled) {
                        binding.playIcon.setImageResource(R.drawable.ic_play)
                        binding.playIconToolbar.setImageResource(R.drawable.ic_play)
                        binding.actionText.text = getString(R.string.play)
                        binding.toolbarActionText.text = getString(R.string.play)
                    } else {
                        binding.playIcon.setImageResource(R.drawable.ic_install)
                        binding.playIconToolbar.setImageResource(R.drawable.ic_install)
                        binding.actionText.text = getString(R.string.install)
                        binding.toolbarActionText.text = getString(R.string.install)
                    }

                    // Called on every emission with details, so the video source is set again from
                    // the first media item each time.
                    setupVideoPlayer()


                    // Fires on every emission that carries details, not only the first.
                    NostraAnalyticsManager.amplitudeAnalytics.trackEvent("game_details_page_landed", mapOf(
                        "screen_name" to "game_page",
                        "user_id" to UserLoginStateManager.getUserId(),
                        "game_name" to gd.gameTitle
                    ))
                }

                // The loading overlay follows state.isLoading independently of error and details.
                binding.progressContainer.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                // The message toasts once per emission that carries it.
                error?.message?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
                }
        }

        binding.actionButton.setOnClickListener {
            val gameDetailsState = viewModel.state.value
            // Opens the game's own launcher activity; with no launch intent the tap does nothing.
            gameDetailsState.gameDetailData?.let { gameDetails ->
                requireContext().packageManager
                    .getLaunchIntentForPackage(gameDetails.gameDetails.packageName)
                    ?.let { startActivity(it) }
            }
        }

        binding.summaryContainer.setOnClickListener {
            // Launched in the fragment's lifecycleScope, not the view's, so it keeps running while
            // the fragment lives even if the view is destroyed.
            lifecycleScope.launch{
                viewModel.getReviewsBottomSheet()
            }
        }

        // Install opens the store listing; the error view retries loading.
        binding.installContainer.setOnClickListener(GamePageClickListener(this, 1))
        binding.feedErrorView.setOnClickListener(GamePageClickListener(this, 0))

        binding.backButton.setOnClickListener {
            // Navigate back
            activity?.onBackPressed()
        }

        // --- UNIFIED TabLayout.OnTabSelectedListener to handle all tab logic including padding and background ---
        val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // === INITIAL SCROLL TO HEADER (only once, on first tab selection after load) ===
                if (needsInitialScroll && !tabsPending) {
                    // Collapse the AppBarLayout to hide header content
                    binding.appBarLayout.setExpanded(false, true)
                    // Cleared after the first collapse so later tab changes leave the app bar
                    // alone; it only runs once tabsPending is false, which the collector sets once
                    // tabs exist.
                    needsInitialScroll = false
                }
                // Cleared on any selection, so only a selection made while tabsPending still held
                // true is spared from collapsing.
                tabsPending = false

                // === SCROLL LOGIC: Only for manual clicks (not from scroll listener) ===
                if (!isRecyclerScrolling) {
                    // Manual path: the list pins the tapped section at offset 0, e.g. tab 2 puts
                    // row 2 at the top.
                    val pos = tab.position
                    val layoutManager = binding.recycler.layoutManager as LinearLayoutManager
                    // Stop any ongoing smooth scroll
                    binding.recycler.stopScroll()
                    if (layoutManager.findViewByPosition(pos) == null) {
                        // Item not laid out yet: jump to it first, then align it to the top
                        binding.recycler.scrollToPosition(pos)
                        // Posting defers the alignment until after the layout pass that the jump
                        // schedules.
                        binding.recycler.post {
                            layoutManager.scrollToPositionWithOffset(pos, 0)
                        }
                    } else {
                        layoutManager.scrollToPositionWithOffset(pos, 0)
                    }
                } else {
                    // Reset flag if this was triggered by scroll
                    isRecyclerScrolling = false
                }
                // Delay to ensure scroll completes before re-enabling scroll listener
                binding.recycler.postDelayed({
                    // 300 ms after any selection the flag is forced false, so tab taps scroll the
                    // list again even if no idle state was reported.
                    isRecyclerScrolling = false
                }, 300)

                // === BACKGROUND HIGHLIGHT: Apply selected tab background ===
                val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
                // Tab position indexes the strip's children directly, so this assumes the strip
                // holds exactly one view per tab.
                val selectedTabView = tabStrip.getChildAt(tab.position)
                selectedTabView.setBackgroundResource(R.drawable.tab_selector_background)

                // === PADDING FIX: Ensure consistent padding on selected tab ===
                val horizontalPadding = resources.getDimensionPixelSize(R.dimen.tab_selected_horizontal_padding)
                selectedTabView.setPadding(
                    horizontalPadding,
                    selectedTabView.paddingTop,
                    horizontalPadding,
                    selectedTabView.paddingBottom
                )
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                 // Remove background from unselected tab(s)
                tab ?.let {
                    val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
                    val tabView = tabStrip.getChildAt(tab.position)
                    // Only the background is reset; the selected padding stays until the next
                    // emission re-pads all tabs.
                    tabView.setBackgroundColor(Color.TRANSPARENT)
                }

            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
               //No-op
            }
        }
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        setupRecyclerViewWithTabLayout()

        redirectionData?.let {
            // Starts the load whose results reach the collector above; without a redirection id
            // nothing is requested.
            viewModel.getGameDetails(it)
        }
    }

}
