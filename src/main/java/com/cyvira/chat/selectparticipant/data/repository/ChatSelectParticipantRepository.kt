package com.cyvira.chat.selectparticipant.data.repository

/**
 * Empty contract; the paging source depends on the concrete implementation instead.
 */
interface ChatSelectParticipantRepository {

}
