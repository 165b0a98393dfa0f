/*
 * Decoded by name from menu_options; each constant has a NostraMenuItem row with the same name and
 * position.
 */
package com.cyvira.community.data.model.post

import kotlinx.serialization.Serializable

/**
 * Actions the backend allows the user on a post (its `menu_options`), one menu item each.
 */
@Serializable
enum class PostUserAction {
    SAVE_POST,
    NOT_INTERESTED,
    EDIT_POST,
    DELETE_POST,
    REPORT_POST,
    SHARE_POST
}
