/*
 * Handles taps on group screens in two ways. On an invite card, the button label decides between
 * opening the group and joining it. On the generic path, guest users get a redirect instead of the
 * tap action. The three references are untyped and each branch casts them to what it needs, so the
 * same field means different things depending on the type.
 */
package app.groups

import android.view.View
import com.cyvira.chat.databinding.ItemGroupInviteBinding
import com.cyvira.chat.group.data.model.GroupInvite
import com.cyvira.chat.group.presentation.ui.GroupInvitesDataCollector
import com.cyvira.chat.group.presentation.ui.GroupInvitesUiHandler
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import java.io.Serializable

/**
 * Click listener for group screens.
 *
 *   - [TYPE_GROUP_INVITE_CARD] -> opens or joins the invited group
 *   - any other type -> redirects guests, otherwise `(payload as Function1<View, Unit>).invoke(v)`
 */
class GroupActionClickListener(
    val rowRef: Any,
    val callbackRef: Any,
    val modelRef: Serializable,
    val payload: Function<*>,
    val type: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (type) {
            TYPE_GROUP_INVITE_CARD -> {
                val binding = rowRef as ItemGroupInviteBinding
                // The current button label picks the path: exactly "Open" opens the group, and any
                // other text starts a join.
                val isOpen = binding.btnJoin.text == "Open"
                val data = modelRef as GroupInvite

                if (isOpen) {
                    val handler = callbackRef as GroupInvitesUiHandler
                    // A null conversationId is passed as an empty string in both paths.
                    handler.invoke(data.conversationId ?: "")
                } else {
                    val accept = payload as GroupInvitesDataCollector
                    // The updater is bound to this row's binding, so the join result repaints the
                    // same card that was tapped.
                    val loadingStateUpdater = LoadingStateUpdater(binding, LoadingStateUpdater.TYPE_UPDATE_JOIN_LOADING_UI)
                    // The collector reports a finished join; the card then leaves loading and
                    // reads "Open".
                    accept.invoke(data.conversationId ?: "") { joined -> loadingStateUpdater.invoke(false, joined) }
                }
            }

            else -> {
                // For guests, modelRef must be a ScreenElement, callbackRef a ScreenName and
                // rowRef a View, and the payload function is never run. For other users only
                // payload is used, called with the tapped view.
                if (LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_guest_login")) {
                    val errorPayload = modelRef as RedirectionConstants.ScreenElement
                    NostraRedirectionManager.delegateRedirect(
                        (rowRef as View).context,
                        NostraRedirectionDataModel(callbackRef as RedirectionConstants.ScreenName, errorPayload.name),
                    )
                } else {
                    val fn = payload as Function1<View, Unit>
                    fn(v)
                }
            }
        }
    }

    companion object {
        const val TYPE_GROUP_INVITE_CARD = 0
    }
}
