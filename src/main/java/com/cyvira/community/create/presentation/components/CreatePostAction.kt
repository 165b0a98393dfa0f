/*
 * Declares an empty marker type that CreatePost implements as an action.
 */
package com.cyvira.community.create.presentation.components

interface CreatePostAction
