package com.cyvira.community.presentation.ui.notifications;

import com.cyvira.community.data.model.notifications.FollowMeta;
import com.cyvira.community.data.model.notifications.Notification;
import com.cyvira.community.data.model.notifications.PostCommentMeta;
import com.cyvira.community.data.model.notifications.PostReactionMeta;
import com.cyvira.community.data.model.notifications.PostShareMeta;
import com.cyvira.community.data.model.notifications.ReplyMeta;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action that passes an id from the notification's metadata to the callback. Variants 0 to 3
 * pass a post id, from comment, share, reply and reaction metadata in that order. Any other value
 * passes the followed user's id.
 */
public final class NotificationMetaTextAction implements Function0 {
    public final Function1 callback;
    public final Notification notification;
    public final int variant;

    public NotificationMetaTextAction(Function1 callback, Notification notification, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.notification = notification;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        Function1 function1 = this.callback;
        Notification notification = this.notification;
        switch (this.variant) {
            case 0:
                PostCommentMeta postCommentMeta = notification.meta.postCommentMeta;
                // A missing metadata object or post id becomes an empty string. The same rule
                // applies in each branch.
                if (postCommentMeta == null || (str = postCommentMeta.postId) == null) {
                    str = "";
                }
                function1.invoke(str);
                return Unit.INSTANCE;
            case 1:
                PostShareMeta postShareMeta = notification.meta.postShareMeta;
                if (postShareMeta == null || (str = postShareMeta.postId) == null) {
                    str = "";
                }
                function1.invoke(str);
                return Unit.INSTANCE;
            case 2:
                ReplyMeta replyMeta = notification.meta.replyMeta;
                if (replyMeta == null || (str = replyMeta.postId) == null) {
                    str = "";
                }
                function1.invoke(str);
                return Unit.INSTANCE;
            case 3:
                PostReactionMeta postReactionMeta = notification.meta.postReactionMeta;
                if (postReactionMeta == null || (str = postReactionMeta.postId) == null) {
                    str = "";
                }
                function1.invoke(str);
                return Unit.INSTANCE;
            default:
                FollowMeta followMeta = notification.meta.followMeta;
                if (followMeta != null) {
                    str = followMeta.userId;
                } else {
                    str = null;
                }
                // Same empty string fallback for the follow user id.
                String userId = str == null ? "" : str;
                function1.invoke(userId);
                return Unit.INSTANCE;
        }
    }
}
