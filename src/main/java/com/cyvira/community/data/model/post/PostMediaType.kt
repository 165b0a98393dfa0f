/*
 * Code that branches on this must also handle INVALID, not just IMAGE and VIDEO.
 */
package com.cyvira.community.data.model.post

/**
 * Kind of a picked or attached media file; INVALID is neither image nor video.
 */
enum class PostMediaType {
    IMAGE,
    VIDEO,
    INVALID
}
