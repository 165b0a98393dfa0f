/*
 * Shows a chat message's media full screen. On creation it reads the screen data built by
 * createIntent, turns the message's single image, single video, multiple media or shared avatar
 * into a media list with one selected item, and seeds the view model's state with it. Page swipes
 * write the new selection back into that state. A collector bound to the STARTED lifecycle redraws
 * the sender header, message text, thumbnails and current page on every emission, and stops any
 * video first. Video goes through a lazily obtained player whose listener drives the status text
 * and volume icon, and orientation is unlocked only while the screen is in the foreground.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.audio.AudioSink
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.cyvira.chat.R
import com.cyvira.chat.databinding.ActivityFullscreenChatMediaBinding
import com.cyvira.chat.models.ChatMedia
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.models.FullScreenChatMediaScreenData
import com.cyvira.chat.presentation.conversation.ui.adapter.ChatMediaThumbnailAdapter
import com.cyvira.chat.presentation.conversation.ui.adapter.ChatMediaViewPagerAdapter
import com.cyvira.chat.presentation.conversation.viewmodel.FullscreenChatMediaUiState
import com.cyvira.chat.presentation.conversation.viewmodel.FullscreenChatMediaViewModel
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.presentation.ui.widgets.exoplayer.INostraExoPlayer
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the binding, adapters and player that the lifecycle callbacks, the state collector and the
 * player listener all use. The binding is assigned in onCreate, so no member that touches it may
 * run before that.
 */
class FullScreenChatMediaActivity : NostraBaseActivity() {

    companion object {
        private const val TAG = "FullscreenChatMediaActivity"
        /**
         * Position selected first when a multiple-media message opens: a list of three items gets
         * isSelected flags true, false, false.
         */
        const val DEFAULT_INDEX = 0
        /**
         * Builds the launch intent by wrapping the message and the shared-element transition name
         * in one FullScreenChatMediaScreenData object.
         */
        fun createIntent(
            context: Context,
            chatMessage: ChatMessage,
            transitionName: String
        ): Intent {
            return Intent(context, FullScreenChatMediaActivity::class.java).also { intent ->
                val fullScreenChatMediaScreenData = FullScreenChatMediaScreenData(
                    chatMessage = chatMessage,
                    transitionName = transitionName
                )
                // The screen data travels as a serialized string under the key SCREEN_DATA.
                // Whatever reads it back has to use that key and FullScreenChatMediaScreenData's
                // serializer.
                intent.putExtra(
                    "SCREEN_DATA", ObjectSerializer.serialize(
                        FullScreenChatMediaScreenData.serializer(),
                        fullScreenChatMediaScreenData
                    )
                )
            }
        }

        /**
         * Picks one status text for the overlay by priority: error first, then a playing player,
         * then the buffering flag, and only then the player's own playbackState. Calls from the
         * player listener pass neither flag, so they fall through to the playing check and the
         * playback state.
         */
        private fun updatePlaybackStatus(
            activity: FullScreenChatMediaActivity,
            buffering: Boolean = false,
            error: Boolean = false
        ) {

            // An error wins even while the player reports playing, because this branch is tested
            // before isPlaying2.
            if (error) {
                activity.binding.statusText.isVisible = true
                activity.binding.statusText.text = activity.getString(R.string.msi_error)
            } else if (activity.player.isPlaying2()) {
                // isInvisible hides the text but keeps its layout space, so the overlay does not
                // shift when the status comes back.
                activity.binding.statusText.isInvisible = true
            } else if (buffering) {
                activity.binding.statusText.isVisible = true
                activity.binding.statusText.text = activity.getString(R.string.msi_loading)
            } else {
                // When the player is not playing and no flag was passed, the text mirrors the raw
                // playback state, and STATE_READY hides it.
                when (activity.player.get().playbackState) {
                    Player.STATE_IDLE -> {
                        activity.binding.statusText.isVisible = true
                        activity.binding.statusText.text = activity.getString(R.string.msi_idle)
                    }
                    Player.STATE_BUFFERING -> {
                        activity.binding.statusText.isVisible = true
                        activity.binding.statusText.text = activity.getString(R.string.msi_buffering)
                    }
                    Player.STATE_READY -> {
                        activity.binding.statusText.isInvisible = true
                    }
                    Player.STATE_ENDED -> {
                        activity.binding.statusText.isVisible = true
                        activity.binding.statusText.text =
                            activity.getString(R.string.msi_playback_ended)
                    }
                }
            }
        }
    }

    /**
     * The activity writes straight into mutableState here. The onCreate seeding, page swipes and
     * the collector all share this one state.
     */
    val viewModel by viewModels<FullscreenChatMediaViewModel>()

    /**
     * Obtained from the factory on first access. releasePlayer, updateVolumeIcon and the listener
     * all use this same instance.
     */
    val player: INostraExoPlayer by lazy {
        NostraExoPlayerFactory.getInstance().getExoPlayer()
    }

    /**
     * A single flag drives both header and footer; updateContentsVisibility reads it, so set it
     * before calling that method.
     */
    @JvmField
    var areContentsVisible: Boolean = false

    /**
     * Set in onCreate right after inflation; every later member assumes it is initialized.
     */
    lateinit var binding: ActivityFullscreenChatMediaBinding

    private lateinit var viewPagerAdapter: ChatMediaViewPagerAdapter

    private lateinit var mediaThumbnailAdapter: ChatMediaThumbnailAdapter

    /**
     * Pauses only when playing, then detaches playerListener and unbinds the view. The player
     * object itself is not released here. It runs on pause, on destroy and before every state
     * redraw.
     */
    private fun releasePlayer() {
        if (player.isPlaying2()) {
            player.pause()
        }
        player.get().removeListener(playerListener)
        binding.playerView.player = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition waits until the content view, transition names and adapters are set
        // up, and is resumed further down in onCreate.
        supportPostponeEnterTransition()
        binding = ActivityFullscreenChatMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If no screen data comes back, nothing is seeded and both transition names end up null.
        val data = FullScreenChatMediaDataLoader(this, 1).invoke() as FullScreenChatMediaScreenData?
        data?.chatMessage?.run {
            // Seeds state only while the media list is empty. A view model that survives a
            // configuration change keeps the item the user had selected instead of resetting it.
            if (viewModel.state.value.mediaList.isEmpty()) {
                // Uppercasing makes the match case-insensitive, so "single_image" also takes the
                // first branch. An unknown type or a null type leaves the state untouched.
                val type = this.message?.type?.uppercase()
                type?.let {
                    when (it) {
                        "SINGLE_IMAGE" -> {
                            val media = this.message?.contentData?.singleImage?.media
                            // A present media becomes a one-item list marked selected. A missing
                            // one yields an empty list, which leaves the pager with no pages.
                            val mediaList = if (media == null) emptyList() else listOf(
                                media.copy(isSelected = true)
                            )
                            val message =
                                this.message?.contentData?.singleImage?.text
                            val uiState = FullscreenChatMediaUiState(
                                message = this,
                                text = message,
                                mediaList = mediaList
                            )
                            viewModel.mutableState.update { uiState }
                        }
                        "SINGLE_VIDEO" -> {
                            val media = this.message?.contentData?.singleVideo?.media
                            val mediaList = if (media == null) emptyList() else listOf(
                                media.copy(isSelected = true)
                            )
                            val message =
                                this.message?.contentData?.singleVideo?.text
                            val uiState = FullscreenChatMediaUiState(
                                message = this,
                                text = message,
                                mediaList = mediaList
                            )
                            viewModel.mutableState.update { uiState }
                        }
                        "MULTIPLE_MEDIA" -> {
                            // Marks only the item at DEFAULT_INDEX as selected. A null media list
                            // falls back to an empty list.
                            val mediaList = this.message?.contentData?.multipleMedia?.media?.mapIndexed { index, chatMedia ->
                                chatMedia.copy(isSelected = index == DEFAULT_INDEX)
                            } ?: emptyList()
                            val message =
                                this.message?.contentData?.multipleMedia?.text
                            val uiState = FullscreenChatMediaUiState(
                                message = this,
                                text = message,
                                mediaList = mediaList
                            )
                            viewModel.mutableState.update { uiState }
                        }
                        "SHARE_SURFACE_ART_AVATAR" -> {
                            val surfaceArtAvatarUrl = this.message?.contentData?.sharedContent?.avatar?.surfaceArtAvatarUrl

                            // The extension comes from the URL through MimeTypeMap: a URL ending
                            // in avatar.png gives "png". A null avatar URL yields an empty list.
                            val mediaList =
                                if (surfaceArtAvatarUrl == null) emptyList()
                                else
                                    listOf(
                                        ChatMedia(
                                            surfaceArtAvatarUrl,
                                            MimeTypeMap.getFileExtensionFromUrl(surfaceArtAvatarUrl),
                                            surfaceArtAvatarUrl,
                                            Constants.ContentSize.PORTRAIT,
                                            true
                                        )
                                    )
                            // Text is an empty string, so the collector hides the message
                            // container because the text is blank.
                            val uiState = FullscreenChatMediaUiState(
                                message = this,
                                text = "",
                                mediaList = mediaList
                            )
                            viewModel.mutableState.update { uiState }
                        }
                    }
                }
            }
        }
        val transitionName = data?.transitionName
        // Both the pager and the video container get the same transition name, so the shared
        // element can land on whichever one is shown.
        binding.viewPager.transitionName = transitionName
        binding.videoPlayerContainer.transitionName = transitionName
        // Back simply finishes the activity. The player is detached afterwards by onPause and
        // onDestroy.
        onBackPressedDispatcher.addCallback { finish() }
        // The page's play button starts the selected video in the player view.
        viewPagerAdapter = ChatMediaViewPagerAdapter {
            viewModel.onMediaItemClicked(it)
            FullScreenChatMediaHandler(this, 2).invoke(it)
        }
        binding.viewPager.adapter = viewPagerAdapter
        // Keeps the state in step with swipes: the new page's media becomes the only selected one.
        // For URLs a, b and c, swiping to page 1 gives flags false, true, false.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val selectedMedia = viewModel.state.value.mediaList[position]
                // Selection is compared by mediaUrl, not by position. Items that share a URL are
                // therefore selected together.
                val isMediaSelectedAlready =
                    viewModel.state.value.mediaList.find { it.isSelected }?.mediaUrl == selectedMedia.mediaUrl
                // Skipping the update when the page already matches avoids another redraw. This
                // covers the setCurrentItem call made by the collector itself.
                if (!isMediaSelectedAlready) {
                    viewModel.mutableState.update { uiState ->
                        val updatedMediaList = uiState.mediaList.map { chatMedia ->
                            chatMedia.copy(isSelected = chatMedia.mediaUrl == selectedMedia.mediaUrl)
                        }
                        uiState.withMediaList(updatedMediaList)
                    }
                }
            }
        })
        // The pager's pages are submitted once, from the seeded state. Later emissions change only
        // selection, thumbnails and the current page, not the pager's list.
        viewPagerAdapter.submitList(viewModel.state.value.mediaList)
        mediaThumbnailAdapter = ChatMediaThumbnailAdapter {
            FullScreenChatMediaHandler(this, 0).invoke(it)
        }
        binding.volumeIcon.setOnClickListener(FullScreenMediaClickListener(this, 0))
        binding.metaData.rvThumbnails.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mediaThumbnailAdapter
        }
        // Collection stops when the activity drops below STARTED and restarts on the next start,
        // receiving the current state again. collectLatest cancels an unfinished redraw when a
        // newer state arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission first stops video and returns to the pager view. A swipe or any
                // other state change therefore ends playback of the previous item.
                viewModel.state.collectLatest { uiState ->
                    releasePlayer()
                    binding.viewPager.isVisible = true
                    binding.videoPlayerContainer.isGone = true
                    // Header and text are filled only when the state carries a message with an
                    // inner message. Otherwise the previous values stay on screen.
                    uiState.message?.run {
                        this.message?.let { chatMessage ->
                            binding.metaData.titleText.text =
                                chatMessage.messageSender?.displayName ?: ""
                            // Captures this emission's text, so read more opens the text that was
                            // current when this redraw ran.
                            val showPostDescriptionBottomSheet = {
                                PostDescriptionBottomSheet.newInstance(uiState.text)
                                    .show(supportFragmentManager, null)
                            }
                            val msgText = binding.metaData.msgText
                            val text = uiState.text
                            msgText.messageText.text = text
                            msgText.msgTextContainer.isVisible = !text.isNullOrBlank()
                            // Long texts are collapsed to two lines with a "read more" action
                            if ((text?.length ?: 0) <= 150) {
                                msgText.messageText.maxLines = Int.MAX_VALUE
                                msgText.readMore.isGone = true
                            } else {
                                msgText.messageText.maxLines = 2
                                msgText.readMore.isVisible = true
                            }
                            msgText.readMore.setOnClickListener {
                                showPostDescriptionBottomSheet()
                            }
                            binding.metaData.imgUserImage.loadImageIntoView(
                                url = chatMessage.messageSender?.photo,
                                isCircular = true
                            )
                            // Tapping the header image closes the screen, the same as the listener
                            // set once in onCreate.
                            binding.metaData.mediaImage.setOnClickListener {
                                this@FullScreenChatMediaActivity.finish()
                            }
                        }
                    }
                    val mediaList = uiState.mediaList
                    with(binding.metaData.rvThumbnails) {
                        // The thumbnail strip appears only for two or more items. A single image
                        // or video hides it.
                        isVisible = mediaList.size > 1
                    }
                    mediaThumbnailAdapter.submitList(mediaList)
                    // Finds the selected item and scrolls the pager to it with animation. The
                    // swipe callback then sees this item already selected and does not write the
                    // state again.
                    val index = mediaList
                        .indexOfFirst { chatMedia -> chatMedia.isSelected }
                    binding.viewPager.setCurrentItem(index, true)
                }
            }
        }
        // A tap anywhere on the root toggles header and footer together.
        binding.rootView.setOnClickListener {
            areContentsVisible = !areContentsVisible
            updateContentsVisibility()
        }
        binding.metaData.mediaImage.setOnClickListener {
            this@FullScreenChatMediaActivity.finish()
        }
        // Resumes the enter transition that was postponed at the start of onCreate, now that the
        // views are configured.
        supportStartPostponedEnterTransition()
        // Show the header and footer briefly, then hide them
        lifecycleScope.launch {
            // Starts with the overlay shown; after the delay it is hidden again unless the
            // coroutine was cancelled with the lifecycle.
            areContentsVisible = true
            updateContentsVisibility()
            if (areContentsVisible) {
                delay(timeMillis = 3000)
                areContentsVisible = false
                updateContentsVisibility()
            }
        }
        // Rotation is free while the screen is in the foreground. onPause and onDestroy lock it
        // back to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Detaches the player before the base class tears down, then locks orientation to portrait.
     */
    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Stops and detaches playback on pause, so audio does not keep going behind another screen,
     * and locks orientation to portrait. onResume unlocks it again.
     */
    override fun onPause() {
        releasePlayer()
        super.onPause()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onStart() {
        super.onStart()
        // Each start shows the pager and hides the video container. The user returns to the image
        // view rather than a paused video surface.
        binding.viewPager.isVisible = true
        binding.videoPlayerContainer.isGone = true
    }

    /**
     * Shows the play/pause state on the overlay button (selected while playing) and refreshes the
     * status text; force also shows the overlay.
     */
    fun updatePlaybackStatus(playVideo: Boolean, force: Boolean = false) {
        binding.playPauseButton.isSelected = playVideo
        if (force) {
            binding.playPauseButton.isVisible = true
        }
        // Delegates with no error or buffering flag, so the text follows whether the player is
        // playing and its playback state.
        updatePlaybackStatus(this)
    }

    /**
     * Applies areContentsVisible to both bars, so callers change the flag first and then call
     * this.
     */
    fun updateContentsVisibility() {
        binding.metaData.header.isVisible = areContentsVisible
        binding.metaData.footer.isVisible = areContentsVisible
    }

    /**
     * Chooses the muted or unmuted drawable from the player's current mute state. It is refreshed
     * from the listener on every volume change.
     */
    fun updateVolumeIcon() {
        binding.volumeIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (player.isMuted()) {
                    R.drawable.ic_baseline_volume_off_24
                } else {
                    R.drawable.ic_baseline_volume_up_24
                }
            )
        )
    }

    /**
     * Kept as one stored instance because releasePlayer removes it by reference. A fresh object
     * would never be removed.
     */
    val playerListener = object : Player.Listener {

        // Only logs each event in the batch by walking its indices. Events not listed are ignored,
        // and the actual reactions happen in the dedicated callbacks below. The player parameter
        // here shadows the activity's player property.
        override fun onEvents(player: Player, events: Player.Events) {
            NostraLogger.debug(TAG, " ---- Exo-Player Events Callback ---- ")
            (0 until events.size()).forEach {
                when (events.get(it)) {
                    Player.EVENT_TIMELINE_CHANGED -> NostraLogger.debug(TAG, "Timeline Changed")
                    Player.EVENT_MEDIA_ITEM_TRANSITION -> NostraLogger.debug(
                        TAG,
                        "Media Item Transition"
                    )
                    Player.EVENT_TRACKS_CHANGED -> NostraLogger.debug(TAG, "Tracks Changed")
                    Player.EVENT_IS_LOADING_CHANGED -> NostraLogger.debug(TAG, "Is Loading Changed")
                    Player.EVENT_PLAYBACK_STATE_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Playback State Changed"
                    )
                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Play When Ready Changed"
                    )
                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Playback Suppression Reason Changed"
                    )
                    Player.EVENT_IS_PLAYING_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Is Playing Changed"
                    )
                    Player.EVENT_REPEAT_MODE_CHANGED -> NostraLogger.debug(TAG, "Repeat Mode Changed")
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Shuffle Mode Enabled Changed"
                    )
                    Player.EVENT_PLAYER_ERROR -> NostraLogger.debug(TAG, "Player Error")
                    Player.EVENT_POSITION_DISCONTINUITY -> NostraLogger.debug(
                        TAG,
                        "Position Discontinuity"
                    )
                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Playback Parameters Changed"
                    )
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Available Commands Changed"
                    )
                    Player.EVENT_MEDIA_METADATA_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Media Metadata Changed"
                    )
                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Playlist Metadata Changed"
                    )
                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Seek Back Increment Changed"
                    )
                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Seek Forward Increment Changed"
                    )
                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Max Seek To Previous Position Changed"
                    )
                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Track Selection Parameters Changed"
                    )
                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Audio Attributes Changed"
                    )
                    Player.EVENT_AUDIO_SESSION_ID -> NostraLogger.debug(TAG, "Audio Session ID")
                    Player.EVENT_VOLUME_CHANGED -> NostraLogger.debug(TAG, "Volume Changed")
                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Skip Silence Enabled Changed"
                    )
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

        // Refreshes the icon so that muting from any source shows on screen.
        override fun onVolumeChanged(volume: Float) {
            updateVolumeIcon()
        }

        // Logs the raw state constant and lets the companion pick the matching status text.
        override fun onPlaybackStateChanged(state: Int) {
            NostraLogger.debug(TAG, "Exo-Player PlayBackStateChanged: $state")
            updatePlaybackStatus(this@FullScreenChatMediaActivity)
        }

        // Tries to recover on its own for two error kinds and shows the error text for every other
        // kind. Inside the with blocks, player refers to the activity's player because this
        // callback has no parameter of that name.
        override fun onPlayerError(error: PlaybackException) {
            NostraLogger.error(TAG, "Exo-Player Error: ${error.errorCodeName}")
            error.printStackTrace()
            when {
                // An unexpected audio discontinuity is handled by preparing again and resuming
                // from the current position, without seeking.
                error.cause is AudioSink.UnexpectedDiscontinuityException -> {
                    with(this@FullScreenChatMediaActivity) {
                        with(player.get()) {
                            prepare()
                            playWhenReady = true
                        }
                    }
                }
                // When playback has fallen behind a live window, the player seeks to its default
                // position before being prepared again, so it restarts at the live edge instead of
                // the stale position.
                error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                    with(this@FullScreenChatMediaActivity) {
                        with(player.get()) {
                            seekToDefaultPosition()
                            prepare()
                            playWhenReady = true
                        }
                    }
                }
                else -> {
                    // Any other error replaces the status with the error text. This branch is
                    // checked ahead of the playing state, so it overrides it.
                    updatePlaybackStatus(this@FullScreenChatMediaActivity, error = true)
                }
            }
        }

        // Refreshes the status on every play or pause change, which hides the text once playback
        // is running.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updatePlaybackStatus(this@FullScreenChatMediaActivity)
        }
    }

}
