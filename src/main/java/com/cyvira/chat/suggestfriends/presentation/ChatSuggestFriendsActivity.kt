/*
 * Sets the fragment as the whole content view only on a fresh start. After recreation the fragment
 * manager restores the fragment itself, and replacing it again would discard its restored state.
 */
package com.cyvira.chat.suggestfriends.presentation

import android.os.Bundle
import com.cyvira.common.presentation.ui.NostraBaseActivity

/**
 * Hosts [ChatSuggestFriendsFragment]; opened by NostraRedirectionManager.openSuggestFriends.
 */
class ChatSuggestFriendsActivity : NostraBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ChatSuggestFriendsFragment())
                .commit()
        }
    }
}
