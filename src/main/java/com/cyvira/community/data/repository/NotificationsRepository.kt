package com.cyvira.community.data.repository

/**
 * Declares no members, so implementations need to provide nothing.
 */
internal interface NotificationsRepository
