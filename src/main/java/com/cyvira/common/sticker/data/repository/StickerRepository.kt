/*
 * Declares an empty interface that StickerRepositoryImpl implements.
 */
package com.cyvira.common.sticker.data.repository

interface StickerRepository
