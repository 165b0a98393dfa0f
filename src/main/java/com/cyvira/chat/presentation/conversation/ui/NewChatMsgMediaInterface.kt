/*
 * Lets a listener receive each change of NewChatMsgMediaState.
 */
package com.cyvira.chat.presentation.conversation.ui

import com.cyvira.chat.presentation.conversation.viewmodel.NewChatMsgMediaState

interface NewChatMsgMediaInterface {

    fun onStateChanged(state: NewChatMsgMediaState)

}
