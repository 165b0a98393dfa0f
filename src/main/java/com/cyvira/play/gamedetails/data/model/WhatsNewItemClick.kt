/*
 * Wraps a clicked entry so it can be passed as a GameDetailEvent.
 */
package com.cyvira.play.gamedetails.data.model

data class WhatsNewItemClick(val whatsNew: WhatsNewContentData) : GameDetailEvent
