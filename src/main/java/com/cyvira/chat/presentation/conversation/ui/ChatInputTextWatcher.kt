/*
 * Shows the send action only while the chat input holds non-blank text, and shows the attach and
 * sticker buttons only while it is empty or blank.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ChatInputTextWatcher(private val activity: ChatMessagingActivity) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // Input made only of whitespace counts as empty, so it cannot reveal the send action.
        val hasText = !s.isNullOrBlank()
        with(activity) {
            binding.imgAction.visibility = if (hasText) View.VISIBLE else View.GONE
            binding.imgAttach.visibility = if (hasText) View.GONE else View.VISIBLE
            binding.imgSticker.visibility = if (hasText) View.GONE else View.VISIBLE
        }
    }
}
