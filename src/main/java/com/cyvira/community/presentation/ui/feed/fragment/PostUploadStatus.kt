/*
 * Models a post upload as none, loading, success, or an error with a message.
 */
package com.cyvira.community.presentation.ui.feed.fragment

sealed class PostUploadStatus {
    data object NONE: PostUploadStatus()
    data object LOADING: PostUploadStatus()
    data object SUCCESS: PostUploadStatus()
    /**
     * ERROR is a plain class, so two instances compare by identity and never equal each other.
     */
    class ERROR(val message: String): PostUploadStatus()
}
