package com.cyvira.common.sticker.data.repository

import com.cyvira.network.NetworkRequestHandler

/**
 * Holds the NetworkRequestHandler that sticker requests run through. It adds no members of its
 * own.
 */
class StickerRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler
) : StickerRepository
