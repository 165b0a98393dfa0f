/*
 * Fills a shared-post header from the creator's info: a circular photo, the name (empty when
 * null), and a verified badge shown only when the flag is true, so null hides it.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.view.View
import com.cyvira.chat.databinding.MsgSharePostHeaderBinding
import com.cyvira.chat.sendPostInChat.data.model.PostCreatorInfo
import com.cyvira.common.utils.imageutils.loadImageIntoView

fun MsgSharePostHeaderBinding.bindCreatorInfo(postCreatorInfo: PostCreatorInfo) {
    imgCreatorImage.loadImageIntoView(postCreatorInfo.userPhoto, isCircular = true)
    textView.text = postCreatorInfo.userName ?: ""
    imgVerified.visibility = if(postCreatorInfo.userVerified == true) View.VISIBLE else View.GONE
}
