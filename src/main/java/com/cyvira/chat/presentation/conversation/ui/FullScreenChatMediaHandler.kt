/*
 * Drives the full-screen media viewer, with the branch chosen by actionIndex: selecting a media
 * item, closing the screen, or switching to video playback. Selection calls the view model only
 * when the tapped item's URL differs from the current selection. The playback branch swaps the
 * pager for the player container and sizes it from the selected item's content size and the screen
 * orientation. It then wires the play/pause button to the controller's visibility, gives the
 * player a media source for the selected URL, prepares it and starts playback.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.cyvira.chat.models.ChatMedia
import com.cyvira.common.utils.Constants

class FullScreenChatMediaHandler(
    val activity: FullScreenChatMediaActivity,
    val actionIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(activity) {
            when (actionIndex) {
                0 -> {
                    val chatMedia = p1 as ChatMedia
                    val selectedMedia = viewModel.state.value.mediaList.firstOrNull {
                        it.isSelected
                    }
                    // With nothing selected, selectedMedia is null and any tap counts as a change;
                    // tapping the already selected URL does nothing.
                    val isMediaChanged = selectedMedia?.mediaUrl != chatMedia.mediaUrl
                    if (isMediaChanged)
                        viewModel.updateSelectedItem(chatMedia)
                }
                1 -> {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // We are about to close the activity, ensure we reset the orientation.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    // finishAfterTransition lets the exit transition run before the activity
                    // finishes.
                    finishAfterTransition()
                }
                else -> {
                    val chatMedia = p1 as ChatMedia
                    // The views are switched before the selection check, so they stay switched
                    // even when nothing is selected or the item is not a video.
                    binding.viewPager.visibility = View.GONE
                    binding.videoPlayerContainer.visibility = View.VISIBLE
                    val selectedMedia =
                        viewModel.state.value.mediaList.firstOrNull { media ->
                            media.isSelected
                        } ?: return
                    // The match is case-sensitive on "video", and a null mimeType skips playback
                    // setup entirely.
                    if (selectedMedia.mimeType?.contains(
                            "video",
                            ignoreCase = false
                        ) == true
                    ) {

                        // A missing content size is treated as square.
                        val contentSize =
                            selectedMedia.contentSize ?: Constants.ContentSize.SQUARE

                        val orientation = resources.configuration.orientation
                        // LANDSCAPE uses its own ratio; PORTRAIT gives "9:16" on a portrait screen
                        // and the landscape ratio otherwise; SQUARE and any other value use the
                        // square ratio.
                        val ratio = when (contentSize) {
                            Constants.ContentSize.LANDSCAPE -> Constants.ContentSize.LANDSCAPE.ratio
                            Constants.ContentSize.PORTRAIT -> {
                                if (orientation == Configuration.ORIENTATION_PORTRAIT) "9:16"
                                else Constants.ContentSize.LANDSCAPE.ratio
                            }
                            else -> Constants.ContentSize.SQUARE.ratio
                        }

                        val playerLayout =
                            binding.videoPlayerContainer.layoutParams as? ConstraintLayout.LayoutParams

                        // Skipped if binding.videoPlayerContainer is not in a ConstraintLayout, because the safe cast
                        // then yields null.
                        playerLayout?.dimensionRatio = ratio

                        binding.playerView.apply {
                            controllerAutoShow = false
                            // Controls hide after 1000 ms and do not appear on their own;
                            // playPauseButton mirrors their visibility.
                            controllerShowTimeoutMs = 1000
                            setControllerVisibilityListener(
                                PlayerView.ControllerVisibilityListener { visibility ->
                                    binding.playPauseButton.visibility = visibility
                                }
                            )
                        }
                        binding.playPauseButton.setOnClickListener {
                            // playWhenReady reflects the intent to play, not actual playback, so a
                            // buffering video counts as playing and a tap pauses it.
                            val isPlaying = player.get().playWhenReady
                            if (isPlaying) {
                                updatePlaybackStatus(playVideo = false, force = true)
                                player.get().pause()
                            } else {
                                updatePlaybackStatus(playVideo = true, force = true)
                                player.get().playWhenReady = true
                            }
                            // A timeout of 0 stops the controller from hiding on its own once the
                            // user has tapped the button.
                            binding.playerView.controllerShowTimeoutMs = 0

                        }
                        updateVolumeIcon()
                        updatePlaybackStatus(playVideo = true)
                        // Fixed-width resizing keeps the container's width and derives its height
                        // from the dimension ratio set above.
                        binding.videoPlayerContainer.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                        // Resumes the enter transition if one was postponed, now that the player
                        // layout is configured.
                        supportStartPostponedEnterTransition()
                        player.get().addListener(playerListener)
                        val currentMedia =
                            viewModel.state.value.mediaList.firstOrNull { media ->
                                media.isSelected
                            }
                        // Build the media item.
                        val mediaItem =
                            MediaItem.Builder().setUri(
                                currentMedia?.mediaUrl
                            ).build()
                        // setMediaSource replaces whatever the player held before with the source
                        // built for this item.
                        player.get().setMediaSource(
                            player.createMediaSourceFactory()
                                .createMediaSource(mediaItem)
                        )
                        // The view is bound to the player before prepare loads the source, and
                        // playWhenReady starts playback as soon as it is ready.
                        binding.playerView.player = player.get()
                        player.get().prepare()
                        player.get().playWhenReady = true
                    }
                }
            }
        }
    }
}
