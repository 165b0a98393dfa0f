package com.cyvira.community.create.data.repository

/**
 * Declares no members, so implementations currently share nothing through this type.
 */
interface CreatePostRepository
