/*
 * Extracts a single id from a notification and passes it to a String callback, with the source
 * chosen by variant. Comment, share, reply and reaction notifications yield the post id from their
 * own metadata type, and follow notifications yield the user id. Each invoke calls the content
 * getters again, so the id reflects the notification object at tap time, not at construction.
 */
package com.cyvira.community.presentation.ui.notifications;

import com.cyvira.community.data.model.notifications.FollowMeta;
import com.cyvira.community.data.model.notifications.Notification;
import com.cyvira.community.data.model.notifications.NotificationContent;
import com.cyvira.community.data.model.notifications.PostCommentMeta;
import com.cyvira.community.data.model.notifications.PostReactionMeta;
import com.cyvira.community.data.model.notifications.PostShareMeta;
import com.cyvira.community.data.model.notifications.ReplyMeta;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationMetaTextAction implements Function0<Unit> {
    public static final int VARIANT_POST_COMMENT = 0;
    public static final int VARIANT_POST_SHARE = 1;
    public static final int VARIANT_REPLY = 2;
    public static final int VARIANT_POST_REACTION = 3;
    /**
     * Any value outside 0 to 3 also selects the follow branch, not only this one.
     */
    public static final int VARIANT_FOLLOW = 4;

    public final Function1<? super String, Unit> callback;
    public final Notification notification;
    /**
     * Decides which metadata getter invoke consults.
     */
    public final int variant;

    public NotificationMetaTextAction(Function1<? super String, Unit> callback, Notification notification, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.notification = notification;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // The content is assumed non-null; only the metadata objects inside it are null-checked.
        NotificationContent content = notification.getNotificationContent();
        String id;
        switch (variant) {
            case VARIANT_POST_COMMENT: {
                PostCommentMeta meta = content.getPostCommentMeta();
                id = meta != null ? meta.getPostId() : null;
                break;
            }
            case VARIANT_POST_SHARE: {
                PostShareMeta meta = content.getPostShareMeta();
                id = meta != null ? meta.getPostId() : null;
                break;
            }
            case VARIANT_REPLY: {
                ReplyMeta meta = content.getReplyMeta();
                id = meta != null ? meta.getPostId() : null;
                break;
            }
            case VARIANT_POST_REACTION: {
                PostReactionMeta meta = content.getPostReactionMeta();
                id = meta != null ? meta.getPostId() : null;
                break;
            }
            default: {
                FollowMeta meta = content.getFollowMeta();
                // For example, FollowMeta with user id "u1" calls the callback with "u1", while a
                // notification without FollowMeta calls it with an empty string.
                id = meta != null ? meta.getUserId() : null;
                break;
            }
        }
        // A missing metadata object or id becomes an empty string.
        callback.invoke(id == null ? "" : id);
        return Unit.INSTANCE;
    }
}
