/*
 * Turns a notification click into a conversation-opening callback. Depending on variant, the
 * notification's content is read for either group-invite or individual chat-request metadata. The
 * callback then receives the matching ConversationType together with the conversation id. A
 * missing meta object or id is passed on as an empty string, so the callback never receives null.
 */
package com.cyvira.community.presentation.ui.notifications;

import com.cyvira.common.data.chat.ConversationType;
import com.cyvira.community.data.model.notifications.GroupInviteMeta;
import com.cyvira.community.data.model.notifications.IndividualChatRequestMeta;
import com.cyvira.community.data.model.notifications.Notification;
import com.cyvira.community.data.model.notifications.NotificationContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatRequestInviteAction implements Function0<Unit> {
    public static final int VARIANT_GROUP_INVITE = 0;
    /**
     * Any variant other than VARIANT_GROUP_INVITE is handled as a chat request, not only this
     * value.
     */
    public static final int VARIANT_CHAT_REQUEST = 1;

    public final Function2<? super ConversationType, ? super String, Unit> callback;
    public final Notification notification;
    public final int variant;

    public ChatRequestInviteAction(
            Function2<? super ConversationType, ? super String, Unit> callback,
            Notification notification,
            int variant) {
        this.variant = variant;
        this.callback = callback;
        this.notification = notification;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // The content is dereferenced without a null check, so the notification must carry
        // content.
        NotificationContent content = notification.getNotificationContent();
        String conversationId;
        ConversationType conversationType;
        if (variant == VARIANT_GROUP_INVITE) {
            conversationType = ConversationType.GROUP;
            GroupInviteMeta meta = content.getGroupInviteMeta();
            conversationId = meta != null ? meta.getConversationId() : null;
        } else {
            conversationType = ConversationType.REQUEST;
            IndividualChatRequestMeta meta = content.getIndividualChatRequestMeta();
            conversationId = meta != null ? meta.getConversationId() : null;
        }
        // For example, a chat request whose meta lacks an id calls the callback with REQUEST and
        // an empty string.
        callback.invoke(conversationType, conversationId == null ? "" : conversationId);
        return Unit.INSTANCE;
    }
}
