/*
 * Shows one game media item full screen, either as a still image or as a video played through a
 * player wrapper, with a header and footer of title, subtitle and icon over it. Screen data read
 * in onCreate is handed to the view model, and its uiState flow drives the screen. Each emission
 * releases the player, fills the metadata views and loads the poster or image; updateContentLayout
 * then chooses between image and video and binds and starts the player. releasePlayer in onPause
 * and onDestroy pairs with updateContentLayout in onResume, and orientation is locked to portrait
 * while paused. One controlsVisible flag, changed by taps, a three-second start-up timer and the
 * player controller, decides whether the header and footer show.
 */
package com.cyvira.play.gamedetails.fullscreen.presentation.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.presentation.ui.widgets.exoplayer.INostraExoPlayer
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.IntentUtils
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.common.utils.getParcelableCompat
import com.cyvira.common.utils.imageutils.setImageUrl
import com.cyvira.play.R
import com.cyvira.play.databinding.ActivityFullScreenGamePageWidgetBinding
import com.cyvira.play.gamedetails.data.model.MediaType
import com.cyvira.play.gamedetails.fullscreen.data.model.FullScreenGameDetailsWidgetScreenData
import com.cyvira.play.gamedetails.fullscreen.presentation.viewmodel.FullscreenGameDetailsWidgetUiState
import com.cyvira.play.gamedetails.fullscreen.presentation.viewmodel.FullscreenGameDetailsWidgetViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FullscreenGamePageWidgetActivity : NostraBaseActivity() {

    companion object {
        /**
         * Tag for every debug and error log line written by the player listener.
         */
        private const val TAG = "FullscreenGamePageWidgetActivity"
    }

    private lateinit var binding: ActivityFullScreenGamePageWidgetBinding
    /**
     * Activity-scoped through viewModels, so the same instance and its uiState survive a rotation
     * while the activity is recreated.
     */
    val viewModel by viewModels<FullscreenGameDetailsWidgetViewModel>()

    /**
     * Shared by the container tap, the start-up timer and the player controller listener, and
     * applied to the views through updateHeaderFooterVisibility.
     */
    @JvmField
    var controlsVisible = false

    /**
     * Built by getExoPlayer on first access, which may be the releasePlayer call at the first
     * uiState emission. The wrapper lives as long as the activity, and releasePlayer only pauses
     * and detaches it.
     */
    val player by lazy { getExoPlayer() }
    /**
     * Added to the player in updateContentLayout and removed in releasePlayer, so it only reacts
     * while the video path is bound to this screen.
     */
    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            NostraLogger.debug(TAG, " ---- Exo-Player Events Callback ---- ")
            // One callback can carry several events, and each is logged by name. Codes not listed
            // fall through the when with no output.
            for (i in 0..<events.size()) {
                when (events.get(i)) {
                    Player.EVENT_TIMELINE_CHANGED -> NostraLogger.debug(TAG, "Timeline Changed")
                    Player.EVENT_MEDIA_ITEM_TRANSITION -> NostraLogger.debug(TAG, "Media Item Transition")
                    Player.EVENT_TRACKS_CHANGED -> NostraLogger.debug(TAG, "Tracks Changed")
                    Player.EVENT_IS_LOADING_CHANGED -> NostraLogger.debug(TAG, "Is Loading Changed")
                    Player.EVENT_PLAYBACK_STATE_CHANGED -> NostraLogger.debug(TAG, "Playback State Changed")
                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> NostraLogger.debug(TAG, "Play When Ready Changed")
                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> NostraLogger.debug(TAG, "Playback Suppression Reason Changed")
                    Player.EVENT_IS_PLAYING_CHANGED -> NostraLogger.debug(TAG, "Is Playing Changed")
                    Player.EVENT_REPEAT_MODE_CHANGED -> NostraLogger.debug(TAG, "Repeat Mode Changed")
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> NostraLogger.debug(TAG, "Shuffle Mode Enabled Changed")
                    Player.EVENT_PLAYER_ERROR -> NostraLogger.debug(TAG, "Player Error")
                    Player.EVENT_POSITION_DISCONTINUITY -> NostraLogger.debug(TAG, "Position Discontinuity")
                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> NostraLogger.debug(TAG, "Playback Parameters Changed")
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> NostraLogger.debug(TAG, "Available Commands Changed")
                    Player.EVENT_MEDIA_METADATA_CHANGED -> NostraLogger.debug(TAG, "Media Metadata Changed")
                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> NostraLogger.debug(TAG, "Playlist Metadata Changed")
                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> NostraLogger.debug(TAG, "Seek Back Increment Changed")
                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> NostraLogger.debug(TAG, "Seek Forward Increment Changed")
                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> NostraLogger.debug(TAG, "Max Seek To Previous Position Changed")
                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> NostraLogger.debug(TAG, "Track Selection Parameters Changed")
                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> NostraLogger.debug(TAG, "Audio Attributes Changed")
                    Player.EVENT_AUDIO_SESSION_ID -> NostraLogger.debug(TAG, "Audio Session ID")
                    Player.EVENT_VOLUME_CHANGED -> NostraLogger.debug(TAG, "Volume Changed")
                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> NostraLogger.debug(TAG, "Skip Silence Enabled Changed")
                    Player.EVENT_SURFACE_SIZE_CHANGED -> NostraLogger.debug(TAG, "Surface Size Changed")
                    Player.EVENT_VIDEO_SIZE_CHANGED -> NostraLogger.debug(TAG, "Video Size Changed")
                    Player.EVENT_RENDERED_FIRST_FRAME -> NostraLogger.debug(TAG, "Rendered First Frame")
                    Player.EVENT_CUES -> NostraLogger.debug(TAG, "Cues")
                    Player.EVENT_METADATA -> NostraLogger.debug(TAG, "Metadata")
                    Player.EVENT_DEVICE_INFO_CHANGED -> NostraLogger.debug(TAG, "Device Info Changed")
                    Player.EVENT_DEVICE_VOLUME_CHANGED -> NostraLogger.debug(TAG, "Device Volume Changed")
                }
            }
        }

        // Refreshes the sound icon whenever the player reports a new volume.
        override fun onVolumeChanged(volume: Float) {
            updatePlayButtonIcon()
        }

        // Passes no flags, so only the playing check and the playbackState switch in
        // updatePlaybackStatus decide the text.
        override fun onPlaybackStateChanged(playbackState: Int) {
            NostraLogger.debug(TAG, "Exo-Player PlayBackStateChanged: $playbackState")
            updatePlaybackStatus()
        }

        override fun onPlayerError(error: PlaybackException) {
            NostraLogger.error(TAG, "Exo-Player Error: ${error.errorCodeName}")
            error.printStackTrace()

            // The cause check runs first, so an audio discontinuity is retried even if its code
            // would match a later branch. Both recoverable cases re-prepare the same media and set
            // playWhenReady; any other error leaves playback stopped and shows the retry text.
            when {
                (error.cause is AudioSink.UnexpectedDiscontinuityException) -> {
                    // Handle audio sink discontinuity
                    val exoPlayer = player.get()
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                }

                (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) -> {
                    // Handle the case when you're behind the live window
                    val exoPlayer = player.get()
                    // Jumps to the default position, which for a live stream is the live edge,
                    // before preparing again, so playback does not restart from the position that
                    // fell out of the window.
                    exoPlayer.seekToDefaultPosition()
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                }

                else -> {
                    updatePlaybackStatus(isError = true)
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updatePlaybackStatus()
        }
    }

    /**
     * Chooses the status text by priority: error, then actual playback, then the loading flag,
     * then the raw playback state. For example, updateContentLayout passes isLoading = true, but
     * if the player already reports playing the text is hidden; with no flags and STATE_ENDED the
     * replay text shows.
     */
    private fun updatePlaybackStatus(
        isLoading: Boolean = false,
        isError: Boolean = false
    ) {
        when {
            isError -> {
                binding.txtVideoStatus.apply {
                    isVisible = true
                    binding.txtVideoStatus.text = getString(R.string.retry)
                }
            }

            player.isPlaying2() -> {
                // isInvisible keeps the view's space, so the layout does not shift when the text
                // returns.
                binding.txtVideoStatus.isInvisible = true
            }

            isLoading -> {
                binding.txtVideoStatus.apply {
                    isVisible = true
                    binding.txtVideoStatus.text = getString(R.string.loading)
                }
            }

            else -> {
                // STATE_READY while not playing, such as after a pause, hides the text just as
                // playing does.
                when (player.get().playbackState) {
                    Player.STATE_IDLE -> {
                        binding.txtVideoStatus.apply {
                            isVisible = true
                            binding.txtVideoStatus.text = getString(R.string.play)
                        }
                    }

                    Player.STATE_BUFFERING -> {
                        binding.txtVideoStatus.apply {
                            isVisible = true
                            binding.txtVideoStatus.text = getString(R.string.buffering)
                        }
                    }

                    Player.STATE_READY -> {
                        binding.txtVideoStatus.isInvisible = true
                    }

                    Player.STATE_ENDED -> {
                        binding.txtVideoStatus.apply {
                            isVisible = true
                            binding.txtVideoStatus.text = getString(R.string.replay)
                        }
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the shared-element enter transition until the content view and transition names
        // are set. It is started again at the end of onCreate and in updateContentLayout.
        supportPostponeEnterTransition()

        binding = ActivityFullScreenGamePageWidgetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read once on first use below. If it is null, the view model is not bound and both
        // transition names are null.
        val screenData by lazy {
            // The game page sends the screen data as JSON under "SCREEN_DATA".
            getData()
        }

        screenData?.let {
            viewModel.bindFullScreenGameData(it)
        }

        // Both views carry the same transition name, so the shared element can land on whichever
        // one updateContentLayout makes visible.
        binding.videoPlayerContainer.transitionName = screenData?.transitionName
        binding.fullScreenImageView.transitionName = screenData?.transitionName

        // Back only finishes; player cleanup happens in onPause and onDestroy.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        // collectLatest keeps suspending while the flow is active, so the collection runs in its
        // own coroutine tied to the activity lifecycle.
        lifecycleScope.launch {
            addObservers()
        }


        binding.container.setOnClickListener {
            controlsVisible = !controlsVisible
            updateHeaderFooterVisibility()
        }

        binding.imgPlay.setOnClickListener(FullscreenGamePageClickListener(this, 1))

        binding.metaData.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Toggles mute on the wrapper and redraws the icon at once, without waiting for a volume
        // callback.
        binding.imgSound.setOnClickListener {
            player.setMuted(!player.isMuted())
            updatePlayButtonIcon()
        }

        supportStartPostponedEnterTransition()

        // Runs in a coroutine because the timer suspends for three seconds.
        lifecycleScope.launch {
            setInitialContentsVisibility()
        }

        // Rotation is allowed while the screen is in front; onPause locks it to portrait again.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }


    /**
     * A new emission cancels the previous block. releasePlayer comes first so the old listener and
     * view binding are gone before updateContentLayout binds the player for the new media.
     */
    private suspend fun addObservers() {
        viewModel.uiState.collectLatest { uiState ->
            releasePlayer()
            with(binding.metaData) {
                txtTitle.text = uiState.title ?: ""
                txtLiveTag.isVisible = uiState.media?.mediaType == MediaType.LIVE
                txtSubtitle.text = (uiState.subtitle ?: "")
                txtSubtitle.isVisible = !uiState.subtitle.isNullOrBlank()
                txtMoreText.isVisible = !uiState.subtitle.isNullOrBlank()
                // Long subtitles are clipped to two lines, with a more link that opens the full
                // text. For example, 200 characters gives two lines and the link, while 80
                // characters gives unlimited lines and no link. This overrides the txtMoreText
                // visibility set just above.
                if ((uiState.subtitle?.length ?: 0) > 150) {
                    txtSubtitle.maxLines = 2
                    txtMoreText.isVisible = true
                } else {
                    txtSubtitle.maxLines = Int.MAX_VALUE
                    txtMoreText.isVisible = false
                }
                // The listener captures this emission's uiState, so the sheet shows the subtitle
                // that was current when the listener was set.
                txtMoreText.setOnClickListener {
                    showPostDescriptionBottomSheet(uiState)
                }
                imgTitleImage.loadImageIntoView(uiState.icon)
                imgBack.setOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            // Video and live items show their thumbnail as a poster. Any other type, including
            // null media, loads the media url itself.
            when (uiState.media?.mediaType) {
                MediaType.VIDEO, MediaType.LIVE -> uiState.media?.thumbnail
                else -> uiState.media?.url
            }.let {
                binding.fullScreenImageView.setImageUrl(
                    url = it
                )
            }
            updateContentLayout()
        }
    }

    /**
     * Shows the whole subtitle as a plain TextView in a bottom sheet; a null subtitle gives an
     * empty sheet.
     */
    private fun showPostDescriptionBottomSheet(uiState: FullscreenGameDetailsWidgetUiState) {
        BottomSheetDialog(this).apply {
            setContentView(TextView(context).apply { text = uiState.subtitle })
            show()
        }
    }

    /**
     * Shows the header and footer on entry, then hides them after 3000 ms. The flag is set to
     * false rather than toggled, so taps in between do not change the outcome.
     */
    private suspend fun setInitialContentsVisibility() {
        controlsVisible = true
        updateHeaderFooterVisibility()
        if (controlsVisible) {
            delay(3000)
            controlsVisible = false
            updateHeaderFooterVisibility()
        }
    }

    /**
     * Detaches the player before the base class is destroyed; the wrapper itself is not released
     * here.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Pausing releases the player and locks the screen to portrait. onResume allows rotation
     * again and rebuilds the player through updateContentLayout.
     */
    override fun onPause() {
        releasePlayer()
        super.onPause()

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Running the layout again on resume rebinds the player after onPause released it.
     */
    override fun onResume() {
        super.onResume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        updateContentLayout()
    }

    // Show header and footer only while the controls are visible
    fun updateHeaderFooterVisibility() {
        binding.metaData.header.isVisible = controlsVisible
        binding.metaData.footer.isVisible = controlsVisible
    }

    /** The play button: pauses a playing video, otherwise starts it. */
    fun onActionButtonClicked() {
        if (player.isPlaying2()) {
            player.pause()
        } else {
            player.resume()
        }
    }

    /**
     * Sets the imgSound drawable to the mute or unmute icon, based on the player's current mute
     * state.
     */
    fun updatePlayButtonIcon() {
        binding.imgSound.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (player.isMuted()) R.drawable.ic_player_mute else R.drawable.ic_player_unmute
            )
        )
    }


    /**
     * Reads the latest uiState directly instead of taking it as an argument, so onResume and the
     * collector both lay out the current media. Video and live media get the player; everything
     * else shows the still image.
     */
    private fun updateContentLayout() {
        val media = viewModel.uiState.value.media
        if (media?.mediaType == MediaType.VIDEO || media?.mediaType == MediaType.LIVE) {
            binding.fullScreenImageView.isVisible = false
            binding.imgPlay.isVisible = false
            binding.videoPlayerContainer.isVisible = true
            // Portrait media on a portrait device gets 9:16. Portrait media on a landscape device,
            // and all landscape media, use the landscape ratio. Null or other sizes fall back to
            // square.
            val desiredRatio: String = when (media.mediaOrientation) {
                Constants.ContentSize.PORTRAIT -> {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        "9:16"
                    } else {
                        Constants.ContentSize.LANDSCAPE.ratio
                    }
                }

                Constants.ContentSize.LANDSCAPE -> {
                    Constants.ContentSize.LANDSCAPE.ratio
                }

                else -> {
                    Constants.ContentSize.SQUARE.ratio
                }
            }
            (binding.videoPlayerContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                dimensionRatio = desiredRatio
            }

            with(binding.videoPlayer) {
                // The controller never appears on its own and hides after one second. Its
                // visibility listener copies that state into controlsVisible, so the header and
                // footer follow the controls.
                setControllerAutoShow(false)
                setControllerShowTimeoutMs(1000)
                setControllerVisibilityListener(
                    PlayerView.ControllerVisibilityListener { visibility ->
                        controlsVisible = (visibility == View.VISIBLE)
                        updateHeaderFooterVisibility()
                    }
                )
                // playWhenReady is cleared and the loading text shown before the new media is set;
                // player.resume at the end starts playback again.
                this@FullscreenGamePageWidgetActivity.player.get().playWhenReady = false
                updatePlayButtonIcon()
                updatePlaybackStatus(isLoading = true)
                // RESIZE_MODE_FIXED_WIDTH keeps the container's width and derives its height from
                // the aspect ratio.
                binding.videoPlayerContainer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            }

            supportStartPostponedEnterTransition()
            // Pairs with removeListener in releasePlayer.
            player.get().addListener(playerListener)

            val mediaItem = MediaItem.Builder()
                .setUri(viewModel.uiState.value.media?.url)
                .build()
            // Set the media source to be played.
            player.get().setMediaSource(player.createMediaSourceFactory().createMediaSource(mediaItem))
            // Bind the player to the view.
            binding.videoPlayer.player = player.get()
            // The order is set source, bind view, prepare, then resume. The media url is read from
            // uiState at call time and may be null.
            player.get().prepare()
            // Start playback.
            player.resume()
        } else {
            // Image and other media: only the image view stays visible.
            binding.fullScreenImageView.isVisible = true
            binding.imgPlay.isVisible = false
            binding.videoPlayerContainer.isVisible = false

        }
    }

    /**
     * Leaves the player instance alive so onResume or the next uiState can reuse it. Only
     * playback, the listener and the view binding are undone.
     */
    private fun releasePlayer() {
        // Pause the player if it is playing.
        if (player.isPlaying2()) {
            player.pause()
        }
        // Remove the player listener
        player.get().removeListener(playerListener)
        // Unbind the player from the view.
        binding.videoPlayer.player = null
    }
}
