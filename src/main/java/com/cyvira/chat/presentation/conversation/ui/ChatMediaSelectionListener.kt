/*
 * Logs media picked through the image keyboard and hands its URI to the activity's media preview
 * as a one-item list.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.net.Uri
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.widgets.NostraImageKeyboardEditText

class ChatMediaSelectionListener ( private val activity: ChatMessagingActivity ) :
    NostraImageKeyboardEditText.MediaSelectionListener {
        override fun onMediaSelected(uri: Uri) {
        NostraLogger.log( activity.TAG, "Media selected: $uri" )
        activity.showMediaPreview( listOf( uri ) )
    }
}
