/*
 * Selected media: its Uri and detected type, with an optional Bitmap or URL thumbnail and an
 * avatar.
 */
package com.cyvira.community.data.model.post

import android.graphics.Bitmap
import android.net.Uri
import com.cyvira.common.data.surface_art.SurfaceArtAvatar

data class PostMedia(
    val uri: Uri,
    val mediaType: PostMediaType,
    val thumbnail: Bitmap? = null,
    val thumbnailUrl: String? = null,
    val avatar: SurfaceArtAvatar? = null
)
