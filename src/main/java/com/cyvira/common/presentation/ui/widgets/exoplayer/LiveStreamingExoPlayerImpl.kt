/*
 * Holds one lazily built ExoPlayer for adaptive live streams, capped at 720p and 2 Mbps, with
 * fixed buffer sizes and a restart on decoder start-up failure. get() builds it when the field is
 * null or lacks the current-item command. resume and pause act on that field and do nothing while
 * it is null. release() clears the field, so the next get() builds anew. createMediaSourceFactory
 * returns an HLS factory measured by a bandwidth meter, separate from the factory that get()
 * installs.
 */
package com.cyvira.common.presentation.ui.widgets.exoplayer

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider

class LiveStreamingExoPlayerImpl : INostraExoPlayer {

    override fun resume() {
       // Calls play() when the player is not playing or is absent; with no player the ?. call does
       // nothing.
       if (player?.isPlaying != true) player?.play()
    }

    override fun isMuted()=muted

    override fun setMuted(mute: Boolean) {
     // Stores the flag even with no player, yet a player that get() builds later still starts at
     // volume 0 whatever this flag says.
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
        // Configure the data source factory for network streams
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        val transferListener=NostraAppProvider.getApp() as NostraApplication
        val bandwidthMeterBuilder= DefaultBandwidthMeter.Builder(transferListener)
        // Keeps the running bandwidth estimate when the network type changes, for example Wi-Fi to
        // cellular, instead of resetting it.
        bandwidthMeterBuilder.setResetOnNetworkTypeChange(false)

        // The meter listens to every HTTP transfer made through this factory, so each download
        // refines its estimate.
        httpDataSourceFactory.setTransferListener(bandwidthMeterBuilder.build())


        // Create a media source factory with the data source
        val mediaSourceFactory = HlsMediaSource.Factory(httpDataSourceFactory)
        // Lets HLS prepare from the formats the playlist declares, without first downloading media
        // chunks, when the playlist describes them fully.
        mediaSourceFactory.setAllowChunklessPreparation(true);
        return mediaSourceFactory
    }

    /** Releases the player built by get(), if any; the next get() builds a new one. */
    fun release() {
        player?.release()
        player = null
    }

    override fun get(): ExoPlayer {
        // Builds a new player when none exists or the current one no longer offers
        // COMMAND_GET_CURRENT_MEDIA_ITEM; otherwise every call returns the same instance.
        if (player == null || player?.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM) == false) {
            val context = NostraAppProvider.getApp() as NostraApplication

            // Create adaptive renderers factory
            val renderersFactory = DefaultRenderersFactory(context).apply {
                setEnableDecoderFallback(true)  // Fall back to other decoders if initialization fails
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                forceEnableMediaCodecAsynchronousQueueing()
            }

            // Configure adaptive track selection
            val trackSelector = DefaultTrackSelector(context).apply {
                // Caps selection at 1280x720 and 2,000,000 bps. Because exceeding video
                // constraints is allowed, a stream offering only 1080p still plays that track,
                // while tracks the decoder reports as unsupported are never picked.
                parameters = DefaultTrackSelector.ParametersBuilder(context)
                    .setMaxVideoSize(1280, 720)
                    .setMaxVideoBitrate(2_000_000)
                    .setViewportSize(1280, 720, true)
                    .setForceLowestBitrate(false)
                    .setForceHighestSupportedBitrate(false)
                    .setExceedVideoConstraintsIfNecessary(true)
                    .setExceedRendererCapabilitiesIfNecessary(false)
                    .build()
            }

            // Configure network adaptive source factory
            val mediaSourceFactory = DefaultMediaSourceFactory(context).apply {
                // Returns exactly the default retry delay, so loads retry as they would with a
                // plain DefaultLoadErrorHandlingPolicy.
                setLoadErrorHandlingPolicy(object : DefaultLoadErrorHandlingPolicy() {
                    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
                        return super.getRetryDelayMsFor(loadErrorInfo)
                    }
                })
            }

            player = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(mediaSourceFactory)
                .setRenderersFactory(renderersFactory)
                .setLoadControl(
                DefaultLoadControl.Builder().apply {
                    // Playback starts once 2.5 s are buffered, or 5 s after a stall; loading
                    // continues up to 50 s ahead and resumes when the buffer drops under 15 s.
                    setBufferDurationsMs(
                        15000,  // minBufferMs: 15 seconds
                        50000,  // maxBufferMs: 50 seconds
                        2500,   // bufferForPlaybackMs: 2.5 seconds
                        5000    // bufferForPlaybackAfterRebufferMs: 5 seconds
                    )
                }.build()
            )
                .apply {
                    setHandleAudioBecomingNoisy(true)
                    setSeekBackIncrementMs(5000L)
                    setSeekForwardIncrementMs(5000L)
                    setUseLazyPreparation(true)
                }
                .build().apply {

                    volume = 0f

                    addListener(object : Player.Listener {
                        override fun onPlayerError(error: PlaybackException) {
                            // Only decoder initialization failures get this recovery: stop,
                            // prepare the same item again and repeat it. Other errors leave the
                            // player idle, holding the error.
                            if (error.cause is MediaCodecRenderer.DecoderInitializationException) {
                                // Stop the player
                                stop()
                                this@apply.prepare()
                                this@apply.repeatMode = Player.REPEAT_MODE_ONE
                            }
                        }
                    })
                }
        }
        return player  ?: throw IllegalStateException("ExoPlayer initialization failed")
    }


}
