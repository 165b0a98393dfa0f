/*
 * Describes a game post shared in chat, in a form that both Firebase Realtime Database and
 * kotlinx.serialization can map. Paired get/set PropertyName annotations make Firebase read and
 * write snake_case keys such as desc_text. Every property has a default, so the JVM gets the
 * no-argument constructor that Firebase mapping requires.
 */
package com.cyvira.chat.sendPostInChat.data.model

import com.google.firebase.database.PropertyName
import com.cyvira.common.utils.Constants
import kotlinx.serialization.Serializable

/**
 * PropertyName affects only Firebase, so kotlinx.serialization still writes Kotlin names such as
 * descText.
 */
@Serializable
data class QuickPlayShareGameContent(

    @get:PropertyName("desc_text")
    @set:PropertyName("desc_text")
    var descText: String? = null,

    @get:PropertyName("images")
    @set:PropertyName("images")
    var images: List<PostImage>? = emptyList<PostImage>(),

    @get:PropertyName("content_size")
    @set:PropertyName("content_size")
    var contentSize: Constants.ContentSize? = Constants.ContentSize.LANDSCAPE,

    @get:PropertyName("game_logo_url")
    @set:PropertyName("game_logo_url")
    var gameLogoUrl: String? = null,

    @get:PropertyName("game_name")
    @set:PropertyName("game_name")
    var gameName: String? = null,

    @get:PropertyName("total_users_playing")
    @set:PropertyName("total_users_playing")
    var totalUsersPlaying: Int = 0,

    @get:PropertyName("redirection_url")
    @set:PropertyName("redirection_url")
    var gameRedirectionUrl: String? = null,

    @get:PropertyName("unity_redirection")
    @set:PropertyName("unity_redirection")
    var unityRedirectionData: UnityRedirectionData? = null,

    )
