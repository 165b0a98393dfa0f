/*
 * Renders one video post in the community feed and drives its playback through a player wrapper
 * taken from NostraExoPlayerManager. bind() fills the header, caption, frame aspect ratio,
 * thumbnail, click handlers and footer but starts nothing. Playback follows focus: onFocusGained()
 * calls preparePlayer() to load the first video into the player and attach it to the view, then
 * startPlayback() swaps the thumbnail for the video. releasePlayer() undoes this on focus loss, on
 * window detachment and when bind() runs on an unattached root. Lifecycle pause and resume detach
 * and reattach the player. One listener object updates the status text and mute icon, and retries
 * two kinds of player error.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import listeners2.ViewClickDispatcher
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.presentation.ui.feed.bindFooter
import com.cyvira.community.presentation.ui.feed.bindHeader
import com.cyvira.community.presentation.ui.feed.bindTextWithDefaults

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.ui.AspectRatioFrameLayout
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.widgets.exoplayer.INostraExoPlayer
import com.cyvira.common.presentation.ui.widgets.exoplayer.NostraExoPlayerManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.Constants
import com.cyvira.common.utils.imageutils.loadWithBlurHash
import com.cyvira.community.R
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.CommunityFeedVideoItemBinding
import com.cyvira.community.presentation.ui.feed.adapter.interfaces.ICommunityFeedViewHolderFocusChangeListener
import com.cyvira.community.presentation.ui.feed.adapter.interfaces.ICommunityFeedViewHolderLifeCycleListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityFeedVideoPostViewHolder(
    val activity: FragmentActivity,
    val binding: CommunityFeedVideoItemBinding,
    private val screenName: RedirectionConstants.ScreenName,
) : CommunityFeedPostViewHolder(binding.root), ICommunityFeedViewHolderFocusChangeListener,
    ICommunityFeedViewHolderLifeCycleListener {
    /**
     * True only between onFocusGained() and the next onFocusLost(). ON_RESUME reattaches the
     * player only while this is set.
     */
    var isActive: Boolean = false
    /**
     * Null until preparePlayer() fills it and again after releasePlayer(). get() returns the
     * underlying media3 Player, which the listener, the player view and the mute toggle use;
     * pause(), resume() and isMuted() are called on the wrapper itself.
     */
    var player: INostraExoPlayer? = null
    /**
     * Set by bind() from the first video's isLive flag, and false when the post has no content,
     * video data or videos. preparePlayer() reads it to choose the live or the simple player and
     * to decide whether to force the HLS MIME type.
     */
    var isLive: Boolean = false
    /**
     * Kept by bind() so that preparePlayer(), which runs later on focus, can read the video URL.
     */
    var post: Post? = null
    /**
     * Passed into the caption binding on each bind and flipped by its onToggle callback, so the
     * expanded state lasts across rebinds of this holder.
     */
    internal var isTextExpanded: Boolean = false
    /**
     * Assigned only by highlightReactionOnPost(). Each call replaces the reference without
     * cancelling the earlier job, and reading it before the first call throws.
     */
    internal lateinit var pendingJob: Job

    companion object {
        const val TAG = "CommunityFeedVideoPostViewHolder"
    }

    /**
     * The same instance is added in preparePlayer() and removed in releasePlayer(). removeListener
     * can only match it because it is this one object.
     */
    private val mPlayerListener = object : Player.Listener {
        // Only logs the event types in each batch; unlisted types fall through to the empty else,
        // and nothing here changes state.
        override fun onEvents(player: Player, events: Player.Events) {
            NostraLogger.debug(TAG, " ---- Exo-Player Events Callback ---- ")
            for (index in 0 until events.size()) {
                when (events[index]) {
                    Player.EVENT_TIMELINE_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Timeline Changed"
                    )

                    Player.EVENT_MEDIA_ITEM_TRANSITION -> NostraLogger.debug(
                        TAG,
                        "Media Item Transition"
                    )

                    Player.EVENT_TRACKS_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Tracks Changed"
                    )

                    Player.EVENT_IS_LOADING_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Is Loading Changed"
                    )

                    Player.EVENT_PLAYBACK_STATE_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Playback State Changed"
                    )

                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Play When Ready Changed"
                    )

                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> {
                        NostraLogger.debug(TAG, "Playback Suppression Reason Changed")
                    }

                    Player.EVENT_IS_PLAYING_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Is Playing Changed"
                    )

                    Player.EVENT_REPEAT_MODE_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Repeat Mode Changed"
                    )

                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> {
                        NostraLogger.debug(TAG, "Shuffle Mode Enabled Changed")
                    }

                    Player.EVENT_PLAYER_ERROR -> NostraLogger.debug(
                        TAG,
                        "Player Error"
                    )

                    Player.EVENT_POSITION_DISCONTINUITY -> NostraLogger.debug(
                        TAG,
                        "Position Discontinuity"
                    )

                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> {
                        NostraLogger.debug(TAG, "Playback Parameters Changed")
                    }

                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> {
                        NostraLogger.debug(TAG, "Available Commands Changed")
                    }

                    Player.EVENT_MEDIA_METADATA_CHANGED -> {
                        NostraLogger.debug(TAG, "Media Metadata Changed")
                    }

                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> {
                        NostraLogger.debug(TAG, "Playlist Metadata Changed")
                    }

                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> {
                        NostraLogger.debug(TAG, "Seek Back Increment Changed")
                    }

                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> {
                        NostraLogger.debug(TAG, "Seek Forward Increment Changed")
                    }

                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> {
                        NostraLogger.debug(TAG, "Max Seek To Previous Position Changed")
                    }

                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> {
                        NostraLogger.debug(TAG, "Track Selection Parameters Changed")
                    }

                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> {
                        NostraLogger.debug(TAG, "Audio Attributes Changed")
                    }

                    Player.EVENT_AUDIO_SESSION_ID -> NostraLogger.debug(
                        TAG,
                        "Audio Session ID"
                    )

                    Player.EVENT_VOLUME_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Volume Changed"
                    )

                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> {
                        NostraLogger.debug(TAG, "Skip Silence Enabled Changed")
                    }

                    Player.EVENT_SURFACE_SIZE_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Surface Size Changed"
                    )

                    Player.EVENT_VIDEO_SIZE_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Video Size Changed"
                    )

                    Player.EVENT_RENDERED_FIRST_FRAME -> {
                        NostraLogger.debug(TAG, "Rendered First Frame")
                    }

                    Player.EVENT_CUES -> NostraLogger.debug(TAG, "Cues")
                    Player.EVENT_METADATA -> NostraLogger.debug(TAG, "Metadata")
                    Player.EVENT_DEVICE_INFO_CHANGED -> NostraLogger.debug(
                        TAG,
                        "Device Info Changed"
                    )

                    Player.EVENT_DEVICE_VOLUME_CHANGED -> {
                        NostraLogger.debug(TAG, "Device Volume Changed")
                    }

                    else -> {}
                }
            }
        }

        // The mute button changes the player volume, and this callback refreshes the icon. That
        // keeps the icon in step however the volume changed.
        override fun onVolumeChanged(volume: Float) {
            updatePlayButton()
        }

        // IDLE and ENDED show a message and READY hides it. BUFFERING only swaps the text and
        // leaves visibility as it was, so the text is seen only if an earlier state made it
        // visible.
        override fun onPlaybackStateChanged(playbackState: Int) {
            NostraLogger.debug(TAG, "Exo-Player PlayBackStateChanged: $playbackState")
            when (playbackState) {
                Player.STATE_IDLE -> {
                    binding.tvErrorText.visibility = View.VISIBLE
                    binding.tvErrorText.text =
                        binding.tvErrorText.resources.getString(R.string.community_media_loading)
                }

                Player.STATE_BUFFERING -> {
                    binding.tvErrorText.text =
                        binding.tvErrorText.resources.getString(R.string.media_playing)
                }

                Player.STATE_ENDED -> {
                    binding.tvErrorText.visibility = View.VISIBLE
                    binding.tvErrorText.text =
                        binding.tvErrorText.resources.getString(R.string.community_media_ended)
                }

                Player.STATE_READY -> {
                    binding.tvErrorText.visibility = View.GONE
                }
            }
        }

        // Audio discontinuities and falling behind the live window are retried without showing
        // anything. Every other error shows the error text and leaves the player as it is.
        override fun onPlayerError(error: PlaybackException) {
            NostraLogger.error(TAG, "Exo-Player Error: ${error.errorCodeName}, AdapterPosition:" + bindingAdapterPosition)
            error.printStackTrace()
            if (error.cause is AudioSink.UnexpectedDiscontinuityException) {
                // Re-preparing and setting playWhenReady restarts playback from the player's
                // current state. The return skips the error text.
                player?.get()?.apply {
                    prepare()
                    playWhenReady = true
                }
                return
            } else if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                // Recover from BEHIND_LIVE_WINDOW error
                player?.get()?.let {
                    // Seeking to the default position before prepare() moves playback back to the
                    // window's default point, so the retry does not resume at the position that
                    // fell out of the window.
                    it.seekToDefaultPosition()
                    it.prepare()
                    it.playWhenReady = true
                }
                return
            } else {
                // No retry on this path; the message stays until a later READY state hides it.
                binding.tvErrorText.visibility = View.VISIBLE
                binding.tvErrorText.text =
                    binding.tvErrorText.resources.getString(R.string.community_media_error)
            }
        }
    }

    /**
     * Restores the state that bind() leaves behind: listener removed, field cleared, view emptied,
     * thumbnail and play icon shown. Any holder that loses focus, detaches or rebinds can then
     * start fresh through preparePlayer().
     */
    fun releasePlayer() {
        // Must run before the field is nulled, because after that the listener could no longer be
        // reached to remove it.
        player?.get()?.removeListener(mPlayerListener)
        player = null
        binding.postVideoPlayerView.apply {
            // The view's player is null after ON_PAUSE has detached it or if nothing was prepared;
            // stop() is then skipped.
            if (this.player != null) {
                this.player?.stop()
                setPlayer(null)
            }
        }
        // These four visibility changes undo the ones in startPlayback().
        binding.postVideoThumbnailImageView.visibility = View.VISIBLE
        binding.ibPlay.visibility = View.VISIBLE
        binding.postVideoPlayerView.visibility = View.INVISIBLE
        binding.muteUnMuteVideo.visibility = View.INVISIBLE
    }

    /**
     * Losing focus tears playback down and clears isActive.
     */
    override fun onFocusLost() {
        releasePlayer()
        isActive = false
    }


    /**
     * Gaining focus marks this holder active and builds and starts playback. preparePlayer() must
     * run first, because startPlayback() reads the player from the view.
     */
    override fun onFocusGained() {
        isActive = true
        preparePlayer()
        startPlayback()
    }

    /**
     * ON_PAUSE acts whatever isActive is; for a holder without a player the pause is a no-op and
     * the view is simply cleared. ON_RESUME acts only on the focused holder, so off-screen holders
     * stay detached.
     */
    override fun onLifecycleChanged(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                player?.pause()
                binding.postVideoPlayerView.setPlayer(null) // Detach player
                NostraLogger.debug(TAG, "Pausing video at position: ${bindingAdapterPosition}")
            }

            Lifecycle.Event.ON_RESUME -> {
                if (isActive) {
                    NostraLogger.debug(TAG, "Resuming video at position: ${bindingAdapterPosition}")
                    // Reattaches from the wrapper rather than the view, because ON_PAUSE cleared
                    // the view's reference.
                    binding.postVideoPlayerView.setPlayer(player?.get()) // Reattach player
                    player?.resume()
                    updatePlayButton()
                }
            }

            else -> {}
        }
    }

    /**
     * Empty; cleanup instead comes from onFocusLost() and the detach listener added in bind().
     */
    override fun recycle() {
    }

    /**
     * Binds the views for the post but never starts playback. The player field is left as it is
     * unless the root is unattached, in which case it is released.
     */
    override fun bind(post: Post, onCommunityFeedEvent: (CommunityFeedEvent) -> Unit) {
        binding.root.tag = this
        val videoMediaFrame = binding.videoMediaFrame
        // clipToOutline makes the frame clip its children to the outline from the provider built
        // with the dimen_12 size, so video and thumbnail share that shape.
        videoMediaFrame.clipToOutline = true
        videoMediaFrame.outlineProvider =
            RoundedOutlineProvider(activity.resources.getDimension(R.dimen.dimen_12))
        this.post = post
        // Only the first video counts; any missing link in the chain yields false.
        isLive = post.content?.videoData?.videos?.getOrNull(0)?.isLive ?: false

        //  header
        binding.postHeader.bindHeader(
            post = post,
            onCommunityFeedEvent = onCommunityFeedEvent,
            screenName = screenName,
        )

        // Caption
        val videoData = post.content?.videoData
        binding.postText.bindTextWithDefaults(
            text = videoData?.descText,
            isExpanded = this.isTextExpanded,
            post = post,
            onToggle = { isTextExpanded = !isTextExpanded },
        )

        //  Media
        val mediaUrl = videoData?.videos?.getOrNull(0)
        // With no first video the frame's dimensionRatio is left untouched, so a reused holder
        // keeps the ratio of its previous post.
        if (mediaUrl != null) {

            // PORTRAIT uses the literal "4:5", while SQUARE and the rest use the enum's ratio. A
            // null or unknown contentSize falls to LANDSCAPE; for example, a post without
            // contentSize gets LANDSCAPE.ratio.
            val ratio = when (videoData?.contentSize) {
                Constants.ContentSize.PORTRAIT -> "4:5"
                Constants.ContentSize.SQUARE -> Constants.ContentSize.SQUARE.ratio
                else -> Constants.ContentSize.LANDSCAPE.ratio
            }

            // The ratio only applies when the frame sits in a ConstraintLayout; with other params
            // the safe cast gives null and nothing changes.
            val layoutParam = videoMediaFrame.layoutParams
            (layoutParam as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.dimensionRatio = ratio
            }
        }
        binding.txtLiveTag.isVisible = isLive
        val videoThumbnail = videoData?.videos?.getOrNull(0)
        // When the thumbnail URL is null nothing is loaded, so the image view keeps whatever it
        // held before.
        if (videoThumbnail?.thumbnail != null) {
            binding.postVideoThumbnailImageView.loadWithBlurHash(
                imageUrl = videoThumbnail.thumbnail,
                blurHash = videoThumbnail.thumbnailBlurHash,
            )
        }
        binding.postVideoPlayerView.setOnClickListener(ViewClickDispatcher(post, this, onCommunityFeedEvent, 4))

        // Toggle mute; the volume listener refreshes the mute icon
        binding.muteUnMuteVideo.setOnClickListener {
            // Volume flips between exactly 0 and 1, so any non-zero level such as 0.5 becomes 0
            // and 0 becomes 1. Nothing happens when no player is attached.
            player?.get()?.let { exoPlayer ->
                exoPlayer.volume = if (exoPlayer.volume == 0f) 1f else 0f
            }
        }

        //  Footer
        binding.postFooterView.bindFooter(
            post = post,
            screenName = screenName,
            onCommunityFeedEvent = onCommunityFeedEvent,
            onReaction = { reaction, postId ->
                onCommunityFeedEvent(PostReactionEvent(reaction, postId))
                if (reaction != null) highlightReactionOnPost()
            }
        )

        // A tap anywhere on the item that no child handles reports the whole post.
        this.itemView.setOnClickListener {
            onCommunityFeedEvent(PostItemClick(post))
        }

        // A root that is not yet attached is released at once. Either way release also waits for
        // detachment, and the listener removes itself so it runs once per attach.
        if (!binding.root.isAttachedToWindow) {
            releasePlayer()
        }
        // Listen for detachment
        binding.root.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                binding.root.removeOnAttachStateChangeListener(this)
                releasePlayer()
            }
        })
    }

    /**
     * Picks a player by isLive, hooks the listener, loads the first video and calls prepare(),
     * then attaches the player to the view. Playback is not started here; startPlayback() sets
     * playWhenReady afterwards.
     */
    fun preparePlayer() {
        player =
            if (isLive) NostraExoPlayerManager.liveStreamingPlayer else NostraExoPlayerManager.simplePlayer
        player?.get()?.apply {
            addListener(mPlayerListener)
            val bundle = Bundle()
            // Tags the media item with the adapter position so logs and metadata can tie playback back to this
            // holder.
            bundle.putString("extras_id", bindingAdapterPosition.toString())
            val mediaMetaData =
                MediaMetadata.Builder().setExtras(bundle).build()
            // processedUrl wins over url. For example, a null processedUrl and a url of "a.mp4"
            // give "a.mp4"; if both are null the URI is an empty string.
            val videoUrl = post?.content?.videoData?.videos?.getOrNull(0)?.processedUrl
                ?: (post?.content?.videoData?.videos?.getOrNull(
                    0
                )?.url) ?: ""
            NostraLogger.debug(TAG, "Video URL: $videoUrl")
            // The !! holds here because this block only runs when player?.get() returned a value,
            // so player was non-null when read.
            val nostraMediaSource =
                this@CommunityFeedVideoPostViewHolder.player!!.createMediaSourceFactory()
                    .createMediaSource(
                        MediaItem.Builder()
                            .setUri(videoUrl)
                            .setMediaMetadata(mediaMetaData)
                            .apply {
                                // Live items are marked with the HLS MIME type explicitly. Other
                                // items leave the type unset, so it is taken from the URI.
                                if (isLive) {
                                    setMimeType(MimeTypes.APPLICATION_M3U8)
                                }
                            }
                            .build()
                    )
            // setMediaSource replaces any source the player already had, so a player handed over
            // from another holder loses that holder's video.
            setMediaSource(nostraMediaSource)
            prepare()
        }
        binding.postVideoPlayerView.apply {
            // FIXED_WIDTH keeps the view's width and sizes the height from the video's aspect
            // ratio.
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
            setPlayer(this@CommunityFeedVideoPostViewHolder.player?.get())
        }
    }

    /**
     * Updates only the mute icon. A null player makes isMuted() == true false, so the unmute icon
     * is shown.
     */
    internal fun updatePlayButton() {
        //  update mute button
        binding.muteUnMuteVideo.setImageDrawable(
            ContextCompat.getDrawable(
                binding.muteUnMuteVideo.context,
                if (this.player?.isMuted() == true) R.drawable.ic_speaker_mute_vector else R.drawable.ic_speaker_unmute_vector
            )
        )
    }

    /**
     * Reads the player from the view, so it depends on preparePlayer() having attached it. If none
     * is attached playWhenReady is skipped, but the views still switch to the video layout.
     */
    fun startPlayback() {
        binding.apply {
            postVideoPlayerView.player?.playWhenReady = true
            NostraLogger.debug(TAG, "Starting video at position: ${bindingAdapterPosition}")
            updatePlayButton()
            muteUnMuteVideo.visibility = View.VISIBLE
            postVideoPlayerView.visibility = View.VISIBLE
            ibPlay.visibility = View.INVISIBLE
            postVideoThumbnailImageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs in the activity's lifecycleScope, so it is cancelled when the activity is destroyed,
     * not when this holder is reused. Timeline: wait 2000 ms, animate 300 ms, then hide at about
     * 2500 ms.
     */
    internal fun highlightReactionOnPost() {
        pendingJob = activity.lifecycleScope.launch {
            // Wait for 2 seconds
            delay(2000)

            // Highlight reaction image
            val reactionImage = binding.reactionImage
            // Moves the image up by its own height, read when the coroutine reaches this line; a
            // view not yet measured has height 0 and does not move.
            val moveUp = ObjectAnimator.ofFloat(
                reactionImage,
                View.TRANSLATION_Y,
                0f,
                -reactionImage.height.toFloat()
            ).apply {
                duration = 300
                interpolator = AccelerateInterpolator()
            }

            moveUp.start()

            // Hide the image after the animation
            delay(500)
            binding.reactionImage.visibility = View.GONE // Hide after animation
        }
    }
}
