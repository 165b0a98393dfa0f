/*
 * Answers long presses in one of two ways, chosen by which constructor built the object. A view
 * plus a callback gives a guarded pass-through, and a member plus a callback gives a removal
 * popup. Each constructor sets kind, callback and payload together, so onLongClick can cast the
 * callback and payload by kind alone.
 */
package app.groups

import app.dispatch.ResultSupplier
import android.view.Gravity
import android.view.View
import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.chat.group.presentation.ui.dialogs.RemoveMemberPopup
import com.cyvira.chat.group.presentation.ui.viewholder.GroupMemberViewHolder
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences

/**
 * Long-click listener.
 *
 *   - [Kind.DirectInvoke] -> redirects guests, otherwise `(callback as Function1<View, Boolean>).invoke(v)`
 *   - [Kind.MemberOptions] -> shows the remove-member popup for a group member
 */
class MemberLongClickListener : View.OnLongClickListener {

    enum class Kind {
        DirectInvoke,
        MemberOptions,
    }

    /**
     * This is fixed at construction and never changes, and it decides how callback and payload are
     * cast.
     */
    val kind: Kind
    val callback: Function1<*, *>
    val payload: Any

    constructor(
        holder: GroupMemberViewHolder,
        callback: (GroupMember) -> Unit,
        member: GroupMember,
    ) {
        kind = Kind.MemberOptions
        this.callback = callback
        payload = member
    }

    constructor(targetView: View, callback: (View) -> Boolean) {
        kind = Kind.DirectInvoke
        this.callback = callback
        payload = targetView
    }

    @Suppress("UNCHECKED_CAST")
    override fun onLongClick(v: View): Boolean = when (kind) {
        Kind.DirectInvoke -> {
            // Guests are redirected with no screen data and false is returned, so the long press
            // is reported as not consumed. For other users, the callback's own result is returned.
            if (LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_guest_login")) {
                NostraRedirectionManager.delegateRedirect((payload as View).context, null)
                false
            } else {
                (callback as (View) -> Boolean)(v)
            }
        }

        Kind.MemberOptions -> {
            val actionCallback = callback as (GroupMember) -> Unit
            val member = payload as GroupMember
            // The member is captured in a no-argument lambda that goes to the popup through
            // ResultSupplier, and the popup decides when it runs.
            val onRemove = { actionCallback(member) }
            // The popup is anchored below the pressed view, shifted 250 pixels right and 50 up. If
            // popupWindow is null nothing is shown, yet true is still returned.
            RemoveMemberPopup(v, ResultSupplier(onRemove, 7)).popupWindow?.showAsDropDown(v, 250, -50, Gravity.BOTTOM)
            true
        }
    }
}
