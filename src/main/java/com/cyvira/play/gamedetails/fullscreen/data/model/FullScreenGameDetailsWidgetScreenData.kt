/*
 * Serializable bundle that describes one game section for a full-screen details view: the game's
 * identity and icon, a section type, and a nullable payload for each kind of section.
 */
package com.cyvira.play.gamedetails.fullscreen.data.model

import com.cyvira.play.gamedetails.data.model.AboutGameItem
import com.cyvira.play.gamedetails.data.model.EventsOffersContentData
import com.cyvira.play.gamedetails.data.model.GamePageSectionType
import com.cyvira.play.gamedetails.data.model.VideosStreamsContentData
import com.cyvira.play.gamedetails.data.model.WhatsNewContentData
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class FullScreenGameDetailsWidgetScreenData(
    @Required val transitionName: String = "full_screen_game_details_widget_transition_name",
    val communityId: String?,
    val gameId: String?,
    val gameName: String,
    val gameIcon: String,
    val type: GamePageSectionType = GamePageSectionType.UNKNOWN,
    val whatsNewData: WhatsNewContentData? = null,
    val aboutGameData: AboutGameItem? = null,
    val eventsOffersData: EventsOffersContentData? = null,
    val videosStreamsData: VideosStreamsContentData? = null
)
