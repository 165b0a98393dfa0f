/*
 * Shows the screen for sending a post in a new chat by inflating its view binding and setting it
 * as the content. The activity holds no state or logic beyond that.
 */
package com.cyvira.chat.sendPostInChat.presentation

import android.os.Bundle
import com.cyvira.chat.databinding.ActivitySendPostInNewChatBinding
import com.cyvira.common.presentation.ui.NostraBaseActivity

class SendPostInNewChatActivity : NostraBaseActivity() {

    companion object {
        private val TAG: String = SendPostInNewChatActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sendPostBinding: ActivitySendPostInNewChatBinding = ActivitySendPostInNewChatBinding.inflate(layoutInflater)

        setContentView(sendPostBinding.root)
    }
}
