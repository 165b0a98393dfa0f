package com.cyvira.chat.group.data.repository

/**
 * Declares no members, so implementing it requires no methods.
 */
interface GroupRepository
