package com.cyvira.community.presentation.ui.notifications;

import com.cyvira.common.data.chat.ConversationType;
import com.cyvira.community.data.model.notifications.GroupInviteMeta;
import com.cyvira.community.data.model.notifications.IndividualChatRequestMeta;
import com.cyvira.community.data.model.notifications.Notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click action that opens a conversation. Variant 0 opens a group invite and any other value opens
 * an individual chat request.
 */
public final class ChatRequestInviteAction implements Function0 {
    public final Function2 callback;
    public final Notification notification;
    public final int variant;

    public ChatRequestInviteAction(Function2 function2, Notification notification, int i) {
        this.variant = i;
        this.callback = function2;
        this.notification = notification;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        Function2 function2 = this.callback;
        Notification notification = this.notification;
        switch (this.variant) {
            case 0:
                ConversationType conversationType = ConversationType.GROUP;
                // A null meta field throws NullPointerException. Only the nested metadata objects
                // are null-checked.
                GroupInviteMeta groupInviteMeta = notification.meta.groupInviteMeta;
                if (groupInviteMeta != null) {
                    str = groupInviteMeta.conversationId;
                } else {
                    str = null;
                }
                // A missing metadata object or conversation id is passed on as an empty string, so
                // the callback never receives null.
                if (str == null) {
                    str = "";
                }
                function2.invoke(conversationType, str);
                return Unit.INSTANCE;
            default:
                ConversationType conversationType2 = ConversationType.REQUEST;
                IndividualChatRequestMeta individualChatRequestMeta = notification.meta.individualChatRequestMeta;
                if (individualChatRequestMeta != null) {
                    str = individualChatRequestMeta.conversationId;
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
                function2.invoke(conversationType2, str);
                return Unit.INSTANCE;
        }
    }
}
