package com.cyvira.play.gamedetails.data.model

/**
 * Something that happened on the game page (a card tapped, the description asked for); the page's
 * event handler acts on it.
 */
interface GameDetailEvent

/** An "about" media card was tapped. */
data class AboutItemClick(val whatsNewData: AboutGameItem) : GameDetailEvent

/** An events/offers card was tapped. */
data class EventItemClick(val eventsOffer: EventsOffersContentData) : GameDetailEvent
