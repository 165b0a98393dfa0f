/*
 * Holds the fullscreen card screen's state in a StateFlow that starts all-null.
 * bindFullScreenGameData replaces that state whole. It reads the section type of the passed screen
 * data and takes media, title, subtitle and extra text from the matching sub-payload before
 * publishing a new state.
 */
package com.cyvira.play.gamedetails.fullscreen.presentation.viewmodel

import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.play.gamedetails.data.model.GamePageSectionType
import com.cyvira.play.gamedetails.data.model.Media
import com.cyvira.play.gamedetails.fullscreen.data.model.FullScreenGameDetailsWidgetScreenData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FullscreenGameDetailsWidgetViewModel : BaseViewModel() {
    // **** UI State ****
    private val _uiState = MutableStateFlow(
        FullscreenGameDetailsWidgetUiState(
            communityId = null,
            gameId = null,
            icon = null,
            title = null,
            subtitle = null,
            extraText = null,
            media = null,
            contentData = null,
            error = null,
        )
    )

    /**
     * A read-only view; collectors receive each whole-state replacement.
     */
    val uiState = _uiState.asStateFlow()

    /**
     * Shows the tapped card: its media, with the game as title and the card's own text as
     * subtitle (what's new: none; about: the item text; events: the event title; videos: the
     * streamer's name and watch count).
     */
    fun bindFullScreenGameData(data: FullScreenGameDetailsWidgetScreenData) {
        // Declared as a val, it is assigned exactly once in each branch of the when, including the
        // else.
        val media: Media?
        var title: String? = data.gameName
        var subtitle: String? = null
        var extraText: String? = null
        when (data.type) {
            GamePageSectionType.WHATS_NEW -> media = data.whatsNewData?.media
            GamePageSectionType.ABOUT_GAME -> {
                media = data.aboutGameData?.media
                subtitle = data.aboutGameData?.text
            }
            GamePageSectionType.EVENTS_OFFERS -> {
                // Hero art is preferred; plain media is used only when heroArt is null.
                media = data.eventsOffersData?.heroArt ?: data.eventsOffersData?.media
                subtitle = data.eventsOffersData?.title
            }
            GamePageSectionType.VIDEOS_STREAMS -> {
                media = data.videosStreamsData?.media
                // When the display name is null, the title falls back to the game name.
                title = data.videosStreamsData?.userDisplayName ?: data.gameName
                subtitle = data.videosStreamsData?.userFullName
                // The count is converted unformatted, so a watch count of 1500 becomes "1500".
                extraText = data.videosStreamsData?.watchCount?.toString()
            }
            else -> media = null
        }
        // contentData is always reset to null. The error is set only when no media was found, for
        // example for an unlisted type or when whatsNewData is null.
        _uiState.value = FullscreenGameDetailsWidgetUiState(
            communityId = data.communityId,
            gameId = data.gameId,
            title = title,
            icon = data.gameIcon,
            media = media,
            subtitle = subtitle,
            extraText = extraText,
            contentData = null,
            error = if (media == null) "Nothing to show" else null,
        )
    }
}
