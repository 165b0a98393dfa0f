/*
 * Holds one lazily built ExoPlayer with the same 720p and 2 Mbps selection caps as the live-stream
 * wrapper, plus detailed logging of retries, quality switches, bandwidth, loads, tracks, state and
 * errors. get() builds the player when the field is null or lacks the current-item command.
 * resume, pause and the volume part of setMuted act only on that field and do nothing while it is
 * null; isPlaying2 then returns false. After release(), the next get() builds a new player with
 * fresh listener state. createMediaSourceFactory hands out a plain default factory, separate from
 * the retry-logging one installed inside get().
 */
package com.cyvira.common.presentation.ui.widgets.exoplayer

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import java.io.IOException
import kotlin.math.abs

class SimpleNostraExoPlayerImpl: INostraExoPlayer {

    companion object {
        private const val TAG = "NostraExoPlayer"
    }

    override fun resume() {
        // Uses == false, so a null player skips play() entirely.
        if (player?.isPlaying == false) player?.play()
    }

    override fun isMuted()=muted

    override fun setMuted(mute: Boolean) {
        // Stores the flag even without a player; get() starts each new player at volume 0
        // regardless of it.
        muted=mute
        player?.apply {
            if (mute) volume=0f
            else volume=1f
        }
    }

    override fun isPlaying2(): Boolean {
        return player?.isPlaying?:false
    }

    override fun pause() {
        if (player?.isPlaying == true) player?.pause()

    }


    @JvmField
    var muted=false
    private var player: ExoPlayer? = null
    override fun createMediaSourceFactory(): MediaSource.Factory {
      return   DefaultMediaSourceFactory(NostraAppProvider.getApp() as NostraApplication)

    }

    /** Releases the player built by get(), if any; the next get() builds a new one. */
    fun release() {
        player?.release()
        player = null
    }

    override fun get(): ExoPlayer {
        // Rebuilds when no player exists or the current one stops offering
        // COMMAND_GET_CURRENT_MEDIA_ITEM; otherwise returns the same instance.
        if (player == null || player?.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM) == false) {
            val context = NostraAppProvider.getApp() as NostraApplication

// Enhanced renderer factory configuration
            val renderersFactory = DefaultRenderersFactory(context).apply {
                // Decoder fallback tries another decoder when the first fails to initialize.
                // Extension renderers are used when present, after the built-in ones, and
                // MediaCodec is forced into asynchronous queueing.
                setEnableDecoderFallback(true)
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                forceEnableMediaCodecAsynchronousQueueing()
            }

// Track selector configuration
            val trackSelector = DefaultTrackSelector(context).apply {
                // A track above 1280x720 or 2,000,000 bps is avoided while a smaller one exists;
                // when none fits, a track is still chosen because exceeding video constraints is
                // allowed.
                parameters = DefaultTrackSelector.ParametersBuilder(context)
                    .setMaxVideoSize(1280, 720)
                    .setMaxVideoBitrate(2_000_000)  // 2Mbps max
                    .setViewportSize(1280, 720, true)
                    .setForceLowestBitrate(false)
                    .setForceHighestSupportedBitrate(false)
                    .setExceedVideoConstraintsIfNecessary(true)
                    .setExceedRendererCapabilitiesIfNecessary(false)
                    .build()
            }

// Media source factory that logs load retries
            val mediaSourceFactory = DefaultMediaSourceFactory(context).apply {
                setLoadErrorHandlingPolicy(object : DefaultLoadErrorHandlingPolicy() {
                    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
                        // Logs each retry, then keeps the default delay, so retry timing matches
                        // DefaultLoadErrorHandlingPolicy.
                        NostraLogger.error(TAG, "🔄 Retry attempt for error: ${loadErrorInfo.exception}")
                        return super.getRetryDelayMsFor(loadErrorInfo)
                    }
                })
            }

// Player configuration
            player = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(mediaSourceFactory)
                .setRenderersFactory(renderersFactory)
                .apply {
                    // Pauses when audio becomes noisy, for example when headphones are unplugged.
                    // Seek back and forward move 5 s, and playlist sources are prepared only when
                    // needed.
                    setHandleAudioBecomingNoisy(true)
                    setSeekBackIncrementMs(5000L)
                    setSeekForwardIncrementMs(5000L)
                    setUseLazyPreparation(true)
                }

                .build()
                .apply {
                    // Fills the surface and crops the overflowing edges instead of letterboxing.
                    videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    volume = 0f  // Start muted

                    // Add analytics listener to track quality changes
                    addAnalyticsListener(object : AnalyticsListener {
                        // Starts null, so the first video format always logs a quality switch.
                        private var lastResolution: String? = null
                        // Starts at 0, so the first positive estimate always logs.
                        private var lastBandwidth: Long = 0

                        override fun onSurfaceSizeChanged(eventTime: AnalyticsListener.EventTime, width: Int, height: Int) {
                            NostraLogger.debug(TAG, "📐 Video size changed to: ${width}x${height}")
                        }

                        override fun onDownstreamFormatChanged(eventTime: AnalyticsListener.EventTime, mediaLoadData: MediaLoadData) {
                            if (mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) {
                                // A null format yields nullxnull; a log is written only when this
                                // string differs from the last one.
                                val newResolution = "${mediaLoadData.trackFormat?.width}x${mediaLoadData.trackFormat?.height}"
                                if (lastResolution != newResolution) {
                                    lastResolution = newResolution
                                    NostraLogger.debug(TAG, """
                                    ⚡️ Quality Switch:
                                    Resolution: $newResolution
                                    Bitrate: ${mediaLoadData.trackFormat?.bitrate?.div(1024)}kbps
                                    """.trimIndent())
                                }
                            }
                        }

                        override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
                            // Logs only when the estimate moves more than 20% from the last logged
                            // one. From 1,000,000 bps, 1,150,000 stays silent, while 1,250,000
                            // logs and becomes the new baseline.
                            if (abs(bitrateEstimate - lastBandwidth) > lastBandwidth * 0.2) {
                                NostraLogger.debug(TAG, "📊 Bandwidth: ${bitrateEstimate / 1024}kbps")
                                lastBandwidth = bitrateEstimate
                            }
                        }

                        override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
                            // Filters on data type only, so any manifest load is logged, whatever
                            // the stream format.
                            if (mediaLoadData.dataType == C.DATA_TYPE_MANIFEST) {
                                NostraLogger.debug(TAG, "📥 Loading HLS manifest: ${loadEventInfo.uri}")
                            }
                        }

                        override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
                            // Only video-track failures are logged; load errors on other track
                            // types pass silently.
                            if (mediaLoadData.trackType == C.TRACK_TYPE_VIDEO) {
                                NostraLogger.error(TAG, "❌ Segment load failed: ${error.message}")
                            }
                        }
                        override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracks: Tracks) {
                            // Logs every video track with a positive height and marks the one
                            // currently selected; 2,048,000 bps shows as 2000kbps.
                            val videoTracks = tracks.groups.filter {
                                it.type == C.TRACK_TYPE_VIDEO
                            }

                            NostraLogger.debug(TAG, "📺 Available qualities:")
                            videoTracks.forEach { group ->
                                for (i in 0 until group.length) {
                                    val format = group.getTrackFormat(i)
                                    if (format.height > 0) {
                                        val bitrate = format.bitrate / 1024
                                        val isSelected = group.isTrackSelected(i)
                                        NostraLogger.debug(TAG, """
                                        ▫️ ${format.width}x${format.height} @ ${bitrate}kbps
                                        ${if (isSelected) "   ✓ SELECTED" else ""}
                                    """.trimIndent())
                                    }
                                }
                            }
                        }
                    })

                    // Add error listener
                    addListener(object : Player.Listener {
                        override fun onPlayerError(error: PlaybackException) {
                            NostraLogger.error(TAG, "❌ Player error: ${error.message}")
                            // Stops, prepares again and repeats the item only for decoder initialization
                            // failures; every error is logged first.
                            if (error.cause is MediaCodecRenderer.DecoderInitializationException) {
                                // stop() resolves to the same player as this@apply, since the
                                // listener has no stop of its own.
                                stop()
                                this@apply.prepare()
                                // REPEAT_MODE_ONE stays set on this player after recovery unless
                                // it is changed elsewhere.
                                this@apply.repeatMode = Player.REPEAT_MODE_ONE
                            }
                        }

                        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                            // The uri is null when the item is null or carries no local
                            // configuration.
                            NostraLogger.debug(TAG, "📱 Playing URL: ${mediaItem?.localConfiguration?.uri}")
                        }

                        override fun onPlaybackStateChanged(state: Int) {
                            // Any state outside the four Player constants logs as UNKNOWN.
                            val stateStr = when(state) {
                                Player.STATE_IDLE -> "IDLE"
                                Player.STATE_BUFFERING -> "BUFFERING"
                                Player.STATE_READY -> "READY"
                                Player.STATE_ENDED -> "ENDED"
                                else -> "UNKNOWN"
                            }
                            NostraLogger.debug(TAG, "🔄 Player state: $stateStr")
                        }
                    })
                }
        }

        // The field is nullable, so the elvis fits the return type; the branch above has just
        // filled it whenever it was null.
        return player ?: throw IllegalStateException("ExoPlayer initialization failed")
    }


}
