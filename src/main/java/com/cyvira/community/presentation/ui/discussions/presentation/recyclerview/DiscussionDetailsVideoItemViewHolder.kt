/*
 * Shows a discussion's video post on the details screen and plays it inline while the row has
 * focus. bind fills the text, avatar, thumbnail, live tag and aspect ratio, and stores the post
 * and its live flag for later. onFocusGained takes a player from NostraExoPlayerManager, loads the
 * first video's URL and hands the player to the PlayerView. onFocusLost and view detachment both
 * call releasePlayer, which drops the player and brings the thumbnail back. onLifecycleChanged
 * pauses on ON_PAUSE and reattaches on ON_RESUME only while focused, and a Player.Listener keeps
 * the status text and volume icon in step and retries two kinds of playback error.
 */
package com.cyvira.community.presentation.ui.discussions.presentation.recyclerview

import com.cyvira.community.data.model.feed.CommunityFeedEvent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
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
import com.cyvira.common.utils.Constants
import com.cyvira.community.presentation.ui.feed.formatRelativeTime
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.DiscussionDetailsVideoItemBinding
import com.cyvira.community.presentation.ui.discussions.DiscussionsDetailsActivity
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem
import com.cyvira.community.presentation.ui.feed.adapter.interfaces.ICommunityFeedViewHolderFocusChangeListener
import com.cyvira.community.presentation.ui.feed.adapter.interfaces.ICommunityFeedViewHolderLifeCycleListener
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.CommunityFeedVideoPostViewHolder
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.RoundedOutlineProvider
import app.callbacks.CallbackDispatcher
import app.util.lambdas.ConsumerLambda
import app.util.lambdas.DiscussionDetailsClickListener
import listeners2.ViewClickDispatcher

/**
 * Row holder for the video discussion item. It takes part in both feed focus callbacks and
 * activity lifecycle callbacks, so the same player can be started by focus, paused by lifecycle
 * and dropped by either focus loss or detachment.
 */
class DiscussionDetailsVideoItemViewHolder(
    val binding: DiscussionDetailsVideoItemBinding,
    val activity: DiscussionsDetailsActivity,
) : DiscussionDetailsAndRepliesViewHolder(binding.root),
    ICommunityFeedViewHolderLifeCycleListener, ICommunityFeedViewHolderFocusChangeListener {
    /**
     * Set in bind. onFocusGained reads it to pick the URL, so focus events that come before bind
     * play an empty URI.
     */
    var post: Post? = null
    /**
     * Read by ON_RESUME. It is true only between onFocusGained and the next onFocusLost, so resume
     * only reattaches while this holder holds the player.
     */
    private var isFocused = false
    /**
     * Wrapper around the player that is currently in use. It is null until onFocusGained assigns
     * it and is set back to null by releasePlayer, so every use goes through a safe call.
     */
    var exoPlayer: INostraExoPlayer? = null
    /**
     * Taken from the first video in bind and false when there is no video. onFocusGained reads it
     * to choose the live or simple player and to add the HLS MIME hint, and bind reads it to show
     * the live tag.
     */
    var isLive = false

    /**
     * On the details screen a tap on the video always opens it full screen, playing or not.
     */
    val canOpenFullScreen = true
    /**
     * Releases before clearing the flag, so a later ON_RESUME sees isFocused false and does not
     * try to reattach a player that is gone.
     */
    override fun onFocusLost() {
        releasePlayer()
        isFocused = false
    }

    /**
     * The flag is set first, so an ON_RESUME that arrives during or after this call reattaches the
     * player.
     */
    override fun onFocusGained() {
        isFocused = true

        // Both players come from NostraExoPlayerManager rather than from this holder, which is why
        // releasePlayer removes this holder's listener instead of only dropping its own reference.
        exoPlayer = if (isLive) NostraExoPlayerManager.liveStreamingPlayer else NostraExoPlayerManager.simplePlayer

        exoPlayer?.apply {
            val player = get()
            player.addListener(playerListener)

            val mediaMetaDataBuilder = MediaMetadata.Builder()
            // The adapter position is stored as a string under "extras_id" in the item's metadata
            // extras, so the media item carries which row started it.
            val extras = Bundle()
            extras.putString(
                "extras_id",
                adapterPosition.toString()
            )
            mediaMetaDataBuilder.setExtras(extras)
            val mediaMetaData = mediaMetaDataBuilder.build()

            // Only the first video of the post is played, and a post without videos falls back to
            // an empty URI.
            val url = post?.content?.discussionVideoPostData?.videos?.firstOrNull()?.url ?: ""
            NostraLogger.debug(
                CommunityFeedVideoPostViewHolder.Companion.TAG,
                "Video URL: $url"
            )
            // For live posts the item is marked with the HLS MIME type, so the source factory
            // treats the URL as an HLS playlist whatever its extension.
            val mediaItem = MediaItem.Builder().setUri(url).setMediaMetadata(mediaMetaData).apply {
                if (isLive) setMimeType(MimeTypes.APPLICATION_M3U8)
            }.build()

            // The media source is replaced and the player is prepared before it is attached to the
            // view, and playback starts only when playWhenReady is set below.
            player.setMediaSource(createMediaSourceFactory().createMediaSource(mediaItem))
            player.prepare()
        }

        // The video keeps the full container width and the height follows from the aspect ratio
        // that bind set on the container.
        binding.postVideoPlayerView.apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            player = exoPlayer?.get()
        }.run {
            player?.playWhenReady = true
            NostraLogger.debug(
                CommunityFeedVideoPostViewHolder.Companion.TAG,
                "Starting video at position: $adapterPosition"
            )

            // The volume and video views are shown and the thumbnail and play icon are hidden.
            // releasePlayer reverses exactly these four visibilities.
            updatePlayIcon()
            binding.imgVolume.visibility = View.VISIBLE
            binding.postVideoPlayerView.visibility = View.VISIBLE
            binding.imgPlayIcon.visibility = View.INVISIBLE
            binding.postVideoThumbnailImageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Only pause and resume are handled. Every other lifecycle event is ignored.
     */
    override fun onLifecycleChanged(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Pausing keeps exoPlayer set, so ON_RESUME can reuse the same player. Clearing
                // the view's player means a releasePlayer call after a pause skips the stop step.
                exoPlayer?.pause()
                binding.postVideoPlayerView.player = null
                NostraLogger.debug(
                    CommunityFeedVideoPostViewHolder.Companion.TAG,
                    "Pausing video at position: $adapterPosition"
                )
            }
            Lifecycle.Event.ON_RESUME -> {
                // Resume only reattaches while this row holds focus. An unfocused row stays on its
                // thumbnail even if it was paused earlier.
                if (isFocused) {
                    NostraLogger.debug(
                        CommunityFeedVideoPostViewHolder.Companion.TAG,
                        "Resuming video at position: $adapterPosition"
                    )
                    // The player is put back on the view before resume, and the icon is refreshed
                    // because the mute state may have changed while paused.
                    binding.postVideoPlayerView.player = exoPlayer?.get()
                    exoPlayer?.resume()
                    updatePlayIcon()
                }
            }
            else -> {}
        }
    }

    /**
     * Only DiscussionItem is drawn. Any other item returns at once and leaves the views as the
     * previous bind left them.
     */
    override fun bind(
        item: DiscussionDetailsAndRepliesListItem,
        onAction: CallbackDispatcher,
        onCommunityFeedEvent: (CommunityFeedEvent) -> Unit,
    ) {
        when (item) {
            is DiscussionDetailsAndRepliesListItem.DiscussionItem -> {
                // A missing title or description shows as empty text, so stale text from an
                // earlier bind is cleared.
                binding.txtTitle.text = item.post.content?.discussionVideoPostData?.title ?: ""
                binding.txtDescription.text = item.post.content?.discussionVideoPostData?.description ?: ""
                binding.imgCreatorImage.loadImageIntoView(
                    item.post.metaData.creatorInfo.avatarUrl,
                    scaleType = android.widget.ImageView.ScaleType.FIT_CENTER,
                )
                binding.txtCreatorName.text = item.post.metaData.creatorInfo.name
                binding.txtTime.text = item.post.createdAt.formatRelativeTime()
                // The container clips its content to a rounded outline sized by the shared
                // corner_radius dimension, so the player and thumbnail get rounded corners.
                binding.postVideoContainer.apply {
                    clipToOutline = true
                    outlineProvider = RoundedOutlineProvider(
                        activity.resources.getDimension(com.cyvira.common.R.dimen.corner_radius),
                    )
                }.run {
                    binding.imgCreatorImage.setOnClickListener(
                        DiscussionDetailsClickListener(
                            onAction,
                            item,
                            5,
                        ),
                    )

                }

                // post and isLive must be set here before any focus event, because onFocusGained
                // reads both to build the media item.
                post = item.post
                isLive = item.post.content?.discussionVideoPostData?.videos?.firstOrNull()?.isLive ?: false

                val dimensions = item.post.content?.discussionVideoPostData?.contentSize
                // ConstraintLayout reads the ratio as width:height. A portrait post gets "4:5", so
                // a container 400 px wide would be 500 px tall. SQUARE uses its own ratio, and any
                // other or missing size falls back to the landscape ratio.
                val aspectRatio = when (dimensions) {
                    Constants.ContentSize.PORTRAIT -> "4:5"
                    Constants.ContentSize.SQUARE -> Constants.ContentSize.SQUARE.ratio
                    else -> Constants.ContentSize.LANDSCAPE.ratio
                }

                // The ratio is applied only when there is a first video and the container sits in
                // a ConstraintLayout. Otherwise the container keeps whatever ratio it already had.
                if (item.post.content?.discussionVideoPostData?.videos?.firstOrNull() != null) {
                    val layoutParams =
                        binding.postVideoContainer.layoutParams

                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.dimensionRatio = aspectRatio
                    }
                }

                // The live tag follows the same first-video flag that picks the live player.
                binding.txtLiveTag.isVisible = isLive
                binding.postVideoThumbnailImageView.loadImageIntoView(
                    item.post.content?.discussionVideoPostData?.videos?.firstOrNull()?.thumbnail,
                )

                // Taps on the video go to a ViewClickDispatcher that receives this holder along
                // with the item and the feed event callback.
                binding.postVideoPlayerView.setOnClickListener(
                    ViewClickDispatcher(
                        item,
                        this,
                        onCommunityFeedEvent,
                        5,
                    ),
                )

                // The volume button's dispatcher also receives this holder, and onVolumeChanged
                // refreshes the icon after any volume change on the player.
                binding.imgVolume.setOnClickListener(
                    com.cyvira.common.sticker.presentation.ViewClickDispatcher(
                        12,
                        this,
                        item,
                    ),
                )

                // A tap anywhere else on the row is sent through the sticker ViewClickDispatcher
                // with the item and the feed event callback.
                itemView.setOnClickListener(
                    com.cyvira.common.sticker.presentation.ViewClickDispatcher(
                        13,
                        item, onCommunityFeedEvent,
                    ),
                )
                // Release the player right away if the row is detached, and again once it detaches
                binding.root.apply {
                    // A holder bound while off-window starts from the released state, with the
                    // thumbnail showing and no player attached.
                    if (!isAttachedToWindow) {
                        releasePlayer()
                    }
                    addOnAttachStateChangeListener(
                        object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}
                            override fun onViewDetachedFromWindow(v: View) {
                                // The listener removes itself first, so each one added by bind
                                // fires its release at most once.
                                removeOnAttachStateChangeListener(this)
                                releasePlayer()
                            }
                        },
                    )
                }
            }
            else -> return
        }
    }

    /**
     * This field is set up when the holder is constructed, so it exists before onFocusGained adds
     * it and before releasePlayer removes it. The same instance must be used for both calls, or
     * removal has no effect.
     */
    private val playerListener = object : Player.Listener {
        override fun onEvents(
            player: Player,
            events: Player.Events,
        ) {
            NostraLogger.debug(
                CommunityFeedVideoPostViewHolder.Companion.TAG,
                " ---- Exo-Player Events Callback ---- "
            )
            // A batch can hold several events, so each one is logged in turn. This callback only
            // logs and changes no state.
            for (i in 0 until events.size()) {
                when (events.get(i)) {
                    Player.EVENT_TIMELINE_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Timeline Changed"
                        )
                    }
                    Player.EVENT_MEDIA_ITEM_TRANSITION -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Media Item Transition"
                        )
                    }
                    Player.EVENT_TRACKS_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Tracks Changed"
                        )
                    }
                    Player.EVENT_IS_LOADING_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Is Loading Changed"
                        )
                    }
                    Player.EVENT_PLAYBACK_STATE_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Playback State Changed"
                        )
                    }
                    Player.EVENT_PLAY_WHEN_READY_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Play When Ready Changed"
                        )
                    }
                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Playback Suppression Reason Changed"
                        )
                    }
                    Player.EVENT_IS_PLAYING_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Is Playing Changed"
                        )
                    }
                    Player.EVENT_REPEAT_MODE_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Repeat Mode Changed"
                        )
                    }
                    Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Shuffle Mode Enabled Changed"
                        )
                    }
                    Player.EVENT_PLAYER_ERROR -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Player Error"
                        )
                    }
                    Player.EVENT_POSITION_DISCONTINUITY -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Position Discontinuity"
                        )
                    }
                    Player.EVENT_PLAYBACK_PARAMETERS_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Playback Parameters Changed"
                        )
                    }
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Available Commands Changed"
                        )
                    }
                    Player.EVENT_MEDIA_METADATA_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Media Metadata Changed"
                        )
                    }
                    Player.EVENT_PLAYLIST_METADATA_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Playlist Metadata Changed"
                        )
                    }
                    Player.EVENT_SEEK_BACK_INCREMENT_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Seek Back Increment Changed"
                        )
                    }
                    Player.EVENT_SEEK_FORWARD_INCREMENT_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Seek Forward Increment Changed"
                        )
                    }
                    Player.EVENT_MAX_SEEK_TO_PREVIOUS_POSITION_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Max Seek To Previous Position Changed"
                        )
                    }
                    Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Track Selection Parameters Changed"
                        )
                    }
                    Player.EVENT_AUDIO_ATTRIBUTES_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Audio Attributes Changed"
                        )
                    }
                    Player.EVENT_AUDIO_SESSION_ID -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Audio Session ID"
                        )
                    }
                    Player.EVENT_VOLUME_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Volume Changed"
                        )
                    }
                    Player.EVENT_SKIP_SILENCE_ENABLED_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Skip Silence Enabled Changed"
                        )
                    }
                    Player.EVENT_SURFACE_SIZE_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Surface Size Changed"
                        )
                    }
                    Player.EVENT_VIDEO_SIZE_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Video Size Changed"
                        )
                    }
                    Player.EVENT_RENDERED_FIRST_FRAME -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Rendered First Frame"
                        )
                    }
                    Player.EVENT_CUES -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Cues"
                        )
                    }
                    Player.EVENT_METADATA -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Metadata"
                        )
                    }
                    Player.EVENT_DEVICE_INFO_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Device Info Changed"
                        )
                    }
                    Player.EVENT_DEVICE_VOLUME_CHANGED -> {
                        NostraLogger.debug(
                            CommunityFeedVideoPostViewHolder.Companion.TAG,
                            "Device Volume Changed"
                        )
                    }
                }
            }
        }

        // Volume changes that do not come from this holder, such as a shared mute, still update
        // the icon here.
        override fun onVolumeChanged(volume: Float) {
            updatePlayIcon()
        }

        // Turns the player's integer playback state into the status text. Each branch matches one
        // raw state value.
        override fun onPlaybackStateChanged(playbackState: Int) {
            NostraLogger.debug(
                CommunityFeedVideoPostViewHolder.Companion.TAG,
                "Exo-Player PlayBackStateChanged: $playbackState"
            )
            when (playbackState) {
                // This branch shows the stream-ended message.
                4 -> {
                    binding.txtPlayerStatus.visibility = View.VISIBLE
                    binding.txtPlayerStatus.text = binding.txtPlayerStatus.resources.getString(
                        com.cyvira.common.R.string.placeholder_stream_ended,
                    )
                }
                1 -> {
                    binding.txtPlayerStatus.visibility = View.VISIBLE
                    binding.txtPlayerStatus.text = binding.txtPlayerStatus.resources.getString(
                        2132017647,
                    )
                }
                // This branch changes only the text to the please-wait message and does not touch
                // visibility, so the label shows only if an earlier branch already made it
                // visible.
                2 -> {
                    binding.txtPlayerStatus.text = binding.txtPlayerStatus.resources.getString(
                        com.cyvira.common.R.string.placeholder_please_wait,
                    )
                }
                // This branch hides the status label, and any other value leaves it as it was.
                3 -> binding.txtPlayerStatus.visibility = View.GONE
            }
        }

        // The error is logged with its code name and the adapter position. Two kinds of error then
        // restart playback on their own, and all others show a generic message.
        override fun onPlayerError(error: PlaybackException) {
            NostraLogger.error(
                CommunityFeedVideoPostViewHolder.Companion.TAG,
                "Exo-Player Error: ${error.errorCodeName}, AdapterPosition:$adapterPosition"
            )
            error.printStackTrace()

            when {
                // On an audio sink discontinuity the player is prepared again and resumes from its
                // current position. If no player is held, the return leaves onPlayerError without
                // doing anything.
                error.cause is AudioSink.UnexpectedDiscontinuityException -> {
                    (exoPlayer?.get() ?: return).run {
                        prepare()
                        playWhenReady = true
                    }
                }
                // When playback has fallen behind the live window, it seeks to the default
                // position before preparing again, so it restarts from where the stream still has
                // data.
                error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                    (exoPlayer?.get() ?: return).run {
                        seekToDefaultPosition()
                        prepare()
                        playWhenReady = true
                    }
                }
                else -> {
                    // Any other error leaves the player as it is and only shows the
                    // something-went-wrong text.
                    binding.txtPlayerStatus.visibility = View.VISIBLE
                    binding.txtPlayerStatus.text = binding.txtPlayerStatus.resources.getString(
                        com.cyvira.common.R.string.placeholder_something_went_wrong,
                    )
                }
            }
        }
    }

    /**
     * Picks the volume icon from the player's mute state. With no player, isMuted is null, which
     * falls to the else branch and shows the sound-on icon.
     */
    fun updatePlayIcon() {
        binding.run {
            imgVolume.setImageDrawable(
                ContextCompat.getDrawable(
                    this.imgVolume.context,
                    when (exoPlayer?.isMuted()) {
                        true -> com.cyvira.common.R.drawable.sound_off_enabled_filled
                        else -> com.cyvira.common.R.drawable.sound_on_enabled_filled
                    },
                ),
            )
        }
    }

    /**
     * Called on focus loss, on detachment and when bind runs while off-window. It can run more
     * than once, because every step tolerates a null player.
     */
    private fun releasePlayer() {
        // The listener is removed before the reference is cleared, so this holder's status and
        // icon views stop reacting to the player once the holder has let go of it.
        exoPlayer?.get()?.apply { removeListener(playerListener) }
        exoPlayer = null

        binding.postVideoPlayerView.run {
            // The player is stopped only if the view still has it. After an ON_PAUSE the view's
            // player is already null, so stop is skipped.
            if (player != null) {
                player?.stop()
                player = null
            }
        }

        // The thumbnail and play icon come back and the video and volume views are hidden, which
        // is the state onFocusGained later reverses.
        binding.postVideoThumbnailImageView.run {
            visibility = View.VISIBLE
        }

        binding.imgPlayIcon.run {
            visibility = View.VISIBLE
        }

        binding.postVideoPlayerView.visibility = View.INVISIBLE
        binding.imgVolume.visibility = View.INVISIBLE
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
