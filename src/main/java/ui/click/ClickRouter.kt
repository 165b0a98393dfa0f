/*
 * Turns a raw clicked item into a typed click event for the game detail handler, picking the event
 * kind from a section number fixed at construction. Because it implements Function1<Any, Unit>, an
 * instance can be passed wherever a plain click callback is expected.
 */
package ui.click

import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.play.gamedetails.data.model.AboutGameItem
import com.cyvira.play.gamedetails.data.model.AboutItemClick
import com.cyvira.play.gamedetails.data.model.EventItemClick
import com.cyvira.play.gamedetails.data.model.EventsOffersContentData
import com.cyvira.play.gamedetails.data.model.GameData
import com.cyvira.play.gamedetails.data.model.GameItemClick
import com.cyvira.play.gamedetails.data.model.VideoItemClick
import com.cyvira.play.gamedetails.data.model.VideosStreamsContentData
import com.cyvira.play.gamedetails.data.model.WhatsNewContentData
import com.cyvira.play.gamedetails.data.model.WhatsNewItemClick

class ClickRouter(
    val handler: GameDetailEventHandler,
    // Selects the section: 0 about, 1 events/offers, 2 more games, 3 similar games, 4 videos, otherwise what's new
    val type: Int
) : Function1<Any, Unit> {

    /**
     * Each branch casts data to the model its section expects, so an item of the wrong class
     * throws ClassCastException instead of being skipped.
     */
    override fun invoke(data: Any) {
        when (type) {
            0 -> handler(AboutItemClick(data as AboutGameItem))
            1 -> handler(EventItemClick(data as EventsOffersContentData))
            // Sections 2 and 3 produce the same GameItemClick, so the handler cannot tell which of
            // the two lists was clicked from the event alone.
            2 -> handler(GameItemClick(data as GameData))
            3 -> handler(GameItemClick(data as GameData))
            4 -> handler(VideoItemClick(data as VideosStreamsContentData))
            else -> handler(WhatsNewItemClick(data as WhatsNewContentData))
        }
    }
}
