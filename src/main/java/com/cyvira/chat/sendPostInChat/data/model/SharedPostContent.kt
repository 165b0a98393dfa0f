/*
 * Bundles the content payload for a shared post, with one nullable field per content kind: image,
 * text, video, link, 3D object, surface art image, and two quickplay variants. Each field maps to
 * the same snake_case key in kotlinx.serialization and in Firebase Realtime Database, so both
 * formats read and write identical data.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The getter and setter PropertyName annotations must match SerialName, or Firebase and JSON drift
 * apart. Var fields with null defaults give Firebase its needed no-arg constructor and setters,
 * and absent keys decode to null.
 */
@Serializable
data class SharedPostContent(
    @SerialName("image_data")
    @get:PropertyName("image_data")
    @set:PropertyName("image_data")
    var imageData: ImagePostContent? = null,

    @SerialName("text_data")
    @get:PropertyName("text_data")
    @set:PropertyName("text_data")
    var textData: TextPostContent? = null,

    @SerialName("video_data")
    @get:PropertyName("video_data")
    @set:PropertyName("video_data")
    var videoData: VideoPostContent? = null,

    @SerialName("post_text_with_link_data")
    @get:PropertyName("post_text_with_link_data")
    @set:PropertyName("post_text_with_link_data")
    var postTextWithLinkData: LinkPostContent? = null,

    @SerialName("object_3d_data")
    @get:PropertyName("object_3d_data")
    @set:PropertyName("object_3d_data")
    var object3dData: Object3dContent? = null,

    @SerialName("surface_art_image_post_data")
    @get:PropertyName("surface_art_image_post_data")
    @set:PropertyName("surface_art_image_post_data")
    var surfaceArtImageData: SurfaceArtImageContent? = null,

    @SerialName("quickplay_object_3d_data")
    @get:PropertyName("quickplay_object_3d_data")
    @set:PropertyName("quickplay_object_3d_data")
    var quickPlayObject3dData: QuickPlayObject3dContent? = null,

    @SerialName("quickplay_share_game_data")
    @get:PropertyName("quickplay_share_game_data")
    @set:PropertyName("quickplay_share_game_data")
    var quickPlayShareGameData: QuickPlayShareGameContent? = null
) : BaseModel()
