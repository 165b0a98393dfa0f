package com.cyvira.community.presentation.ui.feed.fullScreenContent

import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.presentation.ui.widgets.exoplayer.INostraExoPlayer
import com.cyvira.common.presentation.ui.widgets.exoplayer.NostraExoPlayerManager
import com.cyvira.common.utils.Constants
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.ActivityVideoFullScreenBinding
import com.cyvira.community.presentation.ui.comment.fragment.CommentsBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fullScreenContent.models.FullScreenVideoActivityScreenData
import com.cyvira.community.presentation.ui.feed.fullScreenContent.utils.bindPost
import com.cyvira.community.presentation.ui.feed.fullScreenContent.utils.setOnVerticalDragListener
import com.cyvira.community.presentation.viewmodel.CommunityTabViewModel
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel
import com.cyvira.network.utils.ObjectSerializer
import app.deferred.TaggedInvokable
import app.ui.callbacks.UiCallbackDispatcher

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullScreenVideoActivity : NostraBaseActivity() {

    companion object {
        const val TAG = "FullScreenVideoActivity"

        /**
         * Creates an intent to start the FullScreenVideoActivity.
         * @param context the activity from where this intent has been raised.
         * @param post the post that needs to be shown on fullscreen.
         * @param transitionName the name of shared element transition between the given activity and fullscreen screen.
         * @return the intent that will be used to start the FullScreenVideoActivity.
         */
        fun createIntent(context: FragmentActivity, post: Post, transitionName: String): Intent {
            val intent = Intent(context, FullScreenVideoActivity::class.java)
            val screenData = FullScreenVideoActivityScreenData(post = post, transitionName = transitionName)
            // The screen data goes into the intent as a serialized string and is read back under
            // the same "SCREEN_DATA" key by the screenData property.
            intent.putExtra("SCREEN_DATA", ObjectSerializer.serialize(FullScreenVideoActivityScreenData.serializer(), screenData))
            return intent
        }
    }

    /** @suppress */
    internal lateinit var binding: ActivityVideoFullScreenBinding

    /** Track the currently playing player so we can reliably stop it. */
    var player: INostraExoPlayer? = null

    // Track if live stream is playing
    private var isLive = false

    // Whether the header and footer are shown.
    var controlsVisible = false

    /**
     * Comments are off on this screen unless the transition callback turns them on.
     */
    internal var commentsEnabled: Boolean? = false

    /** Screen data passed in the launching intent. */
    val screenData: FullScreenVideoActivityScreenData? by lazy {
        // A missing or empty extra leaves screenData null; the screen then shows no post, uses the
        // square ratio and picks the non-live player.
        intent.getStringExtra("SCREEN_DATA")?.let {
            ObjectSerializer.deserialize(FullScreenVideoActivityScreenData.serializer(), it)
        }
    }

    // ViewModels used by the post callbacks.
    internal val communityTabViewModel: CommunityTabViewModel by viewModels { FullScreenViewModelFactoryProvider(1).invoke() as ViewModelProvider.Factory }
    internal val reactionsViewModel: ReactionsViewModel by viewModels { FullScreenViewModelFactoryProvider(0).invoke() as ViewModelProvider.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Postpone the entering activity transition.
        supportPostponeEnterTransition()

        // Inflate the views using ActivityVideoFullScreenBinding.
        binding = ActivityVideoFullScreenBinding.inflate(layoutInflater)

        // Compute and set aspect ratio in binding (orientation-aware).
        val aspectRatio = when (screenData?.post?.content?.videoData?.contentSize) {
            // Portrait content fills the screen as 9:16 only while the device is held upright;
            // once the activity is in landscape it falls back to the landscape ratio so the video
            // stays inside the screen width.
            Constants.ContentSize.PORTRAIT -> if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) "9:16" else Constants.ContentSize.LANDSCAPE.ratio
            Constants.ContentSize.LANDSCAPE -> Constants.ContentSize.LANDSCAPE.ratio
            else -> Constants.ContentSize.SQUARE.ratio
        }
        (binding.aspectRatioLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.dimensionRatio = aspectRatio
        }

        // Set the content view using binding.root.
        setContentView(binding.root)

        // Make the background view fully opaque.
        binding.alphaView?.alpha = 1f

        // Listen for the back button on the phone.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        // Use screen data model: show post in shared element transition.
        screenData?.post?.let { postParam ->
            // Apply the transition name.
            val transitionName = screenData?.transitionName
            binding.postVideoPlayerView.transitionName = transitionName

            // Start the entering activity transition.
            supportStartPostponedEnterTransition()

            // Bind the post header and footer.
            val postActions = NotificationsListItemsBuilder(this)
            binding.postData.bindPost(
                post = postParam,
                isExpanded = false,
                showPostDescriptionBottomSheet = { TaggedInvokable(8, postParam, this).invoke() },
                changeTextExpansionState = { },
                showCommentsFragment = { post -> post.postId?.let { showCommentsFragment(it) } },
                onPostUserAction = { action, post -> postActions.onAction(post, action) },
                onSendPost = { post -> UiCallbackDispatcher(13, postParam, this).invoke(post) },
                onReaction = { reaction, postId -> postActions.onReactionSelected(reaction, postId) },
                onBackPressed = { onBackPressedDispatcher.onBackPressed() },
            )

            // Setup the drag detection for closing the activity.
            binding.postVideoPlayerView.setOnVerticalDragListener(
                onDrag = postActions::onDragProgress,
                onRelease = postActions::onDragEnd,
            )

            // Show the header and footer, then hide them after 3 seconds.
            lifecycleScope.launch {
                // This coroutine runs on the main thread and is tied to the activity lifecycle, so
                // the three-second hide is cancelled if the activity is destroyed first.
                controlsVisible = true
                updateHeaderFooterVisibility()
                // If the controller listener has cleared controlsVisible before this point, the
                // timed hide is skipped.
                if (controlsVisible) {
                    delay(3000L)
                    // The hide runs after three seconds even if the user brought the controls back
                    // during that time; the controller visibility listener can then set them
                    // again.
                    controlsVisible = false
                    updateHeaderFooterVisibility()
                }
            }
        }

        // Get the current video.
        val video = screenData?.post?.content?.videoData?.videos?.getOrNull(0)

        // Determine if this is a live stream
        isLive = video?.isLive ?: false

        // Get and store the player.
        player = if (isLive) {
            // Both players come from NostraExoPlayerManager and are shared with other screens, so
            // this activity only attaches to and detaches from them in onResume and onPause; it
            // never releases them.
            NostraExoPlayerManager.liveStreamingPlayer
        } else {
            NostraExoPlayerManager.simplePlayer
        }

        // Configure the player controller.
        binding.postVideoPlayerView.apply {
            setControllerAutoShow(false)
            setControllerShowTimeoutMs(1000)
            // The post header and footer follow the player controller, so they appear and
            // disappear together with the playback controls.
            setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
                controlsVisible = visibility == View.VISIBLE
                updateHeaderFooterVisibility()
            })
        }

        // Show / hide live tag
        binding.txtLiveTag.visibility = if (isLive) View.VISIBLE else View.GONE

        // Set mute/unmute listener on center view.
        binding.playPauseIcon.setOnClickListener {
            // The centre icon toggles mute, not play and pause, so the icon is refreshed straight
            // from the player's mute state after each toggle.
            player?.let { it.setMuted(!it.isMuted()) }
            updatePlayPauseIcon()
        }

        // Update the mute icon and show the loading status.
        updatePlayPauseIcon()
        // Until the player reports a state change, the status text shows the loading message.
        updatePlaybackStatus(isLoading = true, isError = false)

        // Apply the transition name to the aspect ratio layout.
        val transitionName = screenData?.transitionName
        binding.aspectRatioLayout.transitionName = transitionName

        // Fit the video to the layout width.
        binding.aspectRatioLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)

        // This call runs even when there is no post, so the postponed enter transition always
        // starts and the screen never stays blank waiting for it.
        supportStartPostponedEnterTransition()

        // Let the system pick the orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the view from the shared player keeps that player from holding a reference to
        // this destroyed activity's view.
        binding.postVideoPlayerView.player = null
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed before the view is detached, so callbacks from the shared player
        // no longer touch this screen's views while it is paused.
        player?.pause()
        player?.get()?.removeListener(playerListener)
        binding.postVideoPlayerView.player = null
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        // The listener is added in onResume and removed in onPause, so it is registered at most
        // once while this screen is visible.
        player?.get()?.addListener(playerListener)

        // Set the player view to player.
        binding.postVideoPlayerView.player = player?.get()
        player?.resume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Shows the comments of the given post in a bottom sheet.
     */
    private fun showCommentsFragment(postId: String) {
        val fragment = CommentsBottomSheetFragment.newInstance(postId)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * This method updates the visibility of header and footer of the full screen activity.
     */
    fun updateHeaderFooterVisibility() {
        binding.postData.statusBarPadding.visibility = if (controlsVisible) View.VISIBLE else View.GONE
        binding.postData.bodyLayout.visibility = if (controlsVisible) View.VISIBLE else View.GONE
    }

    /**
     * Updates the mute icon from the player's mute state.
     */
    fun updatePlayPauseIcon() {
        binding.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(
            binding.playPauseIcon.context,
            if (player?.isMuted() == true) R.drawable.ic_mute else R.drawable.ic_unmute
        ))
    }

    /**
     * Status and icon updates from the shared player reach this screen only between onResume and
     * onPause.
     */
    private val playerListener = object : Player.Listener {

        override fun onVolumeChanged(volume: Float) {
            updatePlayPauseIcon()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Debug log
            NostraLogger.info(TAG, "Exo-Player PlayBackStateChanged: ${playbackState}")

            // A state change always clears the loading flag; the text then comes from the player's
            // current playback state.
            updatePlaybackStatus(isLoading = false)
        }

        override fun onPlayerError(error: PlaybackException) {
            // Debug log
            NostraLogger.error(TAG, "Exo-Player Error: ${error.errorCodeName}")
            error.printStackTrace()

            // Player re-init needed case.
            if (error.cause is AudioSink.UnexpectedDiscontinuityException) {
                player?.get()?.apply {
                    // re-prepare the player.
                    prepare()
                    playWhenReady = true
                }
            } else if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                // re-init for live stream.
                player?.get()?.apply {
                    // Once a live stream falls behind the live window, the old position is no
                    // longer available, so the player jumps to the default live position before
                    // preparing again.
                    seekToDefaultPosition()
                    prepare()
                    playWhenReady = true
                }
            } else {
                // Only errors that cannot be recovered here show the error text; the two recovered
                // cases keep the current status.
                updatePlaybackStatus(isError = true)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updatePlaybackStatus(isLoading = false)
        }

        override fun onEvents(player: Player, events: Player.Events) {
            // Debug log
            NostraLogger.info(TAG, " ---- Exo-Player Events Callback ---- ")
            // One callback can carry several events, so each one in the batch is logged on its
            // own; this loop only logs and changes no state.
            for (i in 0..<events.size()) {
                when (events.get(i)) {
                    Player.EVENT_TIMELINE_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Timeline Changed")
                    }
                    Player.EVENT_MEDIA_ITEM_TRANSITION -> {
                        // Debug log
                        NostraLogger.info(TAG, "Media Item Transition")
                    }
                    Player.EVENT_TRACKS_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Tracks Changed")
                    }
                    Player.EVENT_IS_LOADING_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Is Loading Changed")
                    }
                    Player.EVENT_PLAYBACK_STATE_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Playback State Changed")
                    }
                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Play When Ready Changed")
                    }
                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Playback Suppression Reason Changed")
                    }
                    Player.EVENT_IS_PLAYING_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Is Playing Changed")
                    }
                    Player.EVENT_REPEAT_MODE_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Repeat Mode Changed")
                    }
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Shuffle Mode Enabled Changed")
                    }
                    // Fired when the player fails to play.
                    Player.EVENT_PLAYER_ERROR -> {
                        // Debug log
                        NostraLogger.info(TAG, "Player Error")
                    }
                    Player.EVENT_POSITION_DISCONTINUITY -> {
                        // Debug log
                        NostraLogger.info(TAG, "Position Discontinuity")
                    }
                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Playback Parameters Changed")
                    }
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Available Commands Changed")
                    }
                    Player.EVENT_MEDIA_METADATA_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Media Metadata Changed")
                    }
                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Playlist Metadata Changed")
                    }
                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Seek Back Increment Changed")
                    }
                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Seek Forward Increment Changed")
                    }
                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Max Seek To Previous Position Changed")
                    }
                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Track Selection Parameters Changed")
                    }
                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Audio Attributes Changed")
                    }
                    Player.EVENT_AUDIO_SESSION_ID -> {
                        // Debug log
                        NostraLogger.info(TAG, "Audio Session ID")
                    }
                    Player.EVENT_VOLUME_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Volume Changed")
                    }
                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Skip Silence Enabled Changed")
                    }
                    Player.EVENT_SURFACE_SIZE_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Surface Size Changed")
                    }
                    Player.EVENT_VIDEO_SIZE_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Video Size Changed")
                    }
                    Player.EVENT_RENDERED_FIRST_FRAME -> {
                        // Debug log
                        NostraLogger.info(TAG, "Rendered First Frame")
                    }
                    Player.EVENT_CUES -> {
                        // Debug log
                        NostraLogger.info(TAG, "Cues")
                    }
                    Player.EVENT_METADATA -> {
                        // Debug log
                        NostraLogger.info(TAG, "Metadata")
                    }
                    Player.EVENT_DEVICE_INFO_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Device Info Changed")
                    }
                    Player.EVENT_DEVICE_VOLUME_CHANGED -> {
                        // Debug log
                        NostraLogger.info(TAG, "Device Volume Changed")
                    }
                }
            }
        }
    }

    /**
     * Updates the status text from the player state.
     */
    private fun updatePlaybackStatus(isLoading: Boolean = false, isError: Boolean = false) {
        binding.statusText.apply {
            // The order of the checks matters: an error wins over playing, and playing wins over
            // loading, so a stale loading request never hides a video that is already playing.
            when {
                (isError) -> {
                    // Set the status text visible.
                    visibility = View.VISIBLE
                    text = getString(R.string.error_video)
                }
                (player?.isPlaying2() ?: false) -> {
                    // Set the status text invisible.
                    visibility = View.INVISIBLE
                }
                (isLoading) -> {
                    // Set the status text visible.
                    visibility = View.VISIBLE
                    text = getString(R.string.loading)
                }
                else -> {
                    // If there is no player, no branch matches and the status text keeps its last
                    // state.
                    when (player?.get()?.playbackState) {
                        // The player has no media to play.
                        Player.STATE_IDLE -> {
                            visibility = View.VISIBLE
                            text = getString(R.string.idle)
                        }

                        // The player is buffering.
                        Player.STATE_BUFFERING -> {
                            visibility = View.VISIBLE
                            text = getString(R.string.buffering)
                        }

                        // The player is ready.
                        Player.STATE_READY -> {
                            visibility = View.INVISIBLE
                        }

                        // The player has finished playing all media.
                        Player.STATE_ENDED -> {
                            visibility = View.VISIBLE
                            text = getString(R.string.ended)
                        }
                    }
                }
            }
        }
    }

    /**
     * This method resets the drag state or any view transform state.
     */
    private fun onResetDrag() {
    }

    /**
     * Closes the screen.
     */
    private fun onFinish() {
        finish()
    }
}
