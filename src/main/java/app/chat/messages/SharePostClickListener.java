/*
 * Reads the id of the post shared inside a chat message and hands it to an AdapterActionRelay when
 * the bound view is clicked. The chain from message to inner Message, content data, shared content
 * and post id is checked for null at each step, and a missing link gives an empty string, so the
 * relay always gets a non-null String. The relay and message are fixed at construction, and the
 * clicked view is not read. Only the kind picks a switch branch, and every branch behaves the
 * same.
 */
package app.chat.messages;

import android.view.View;

import com.cyvira.chat.models.ChatContentData;
import com.cyvira.chat.models.ChatMessage;
import com.cyvira.chat.models.Message;
import com.cyvira.chat.sendPostInChat.data.model.SendMsgContentData;

import app.chat.handlers.AdapterActionRelay;

public final class SharePostClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Every value, including those outside 0 to 14, leads to
     * the same lookup and call.
     */
    public final int kind;

    /**
     * Receives the post id. It is called without a null check, so it must be non-null by the time
     * a click arrives.
     */
    public final AdapterActionRelay invoker;

    /**
     * The message whose shared post id is read. getMessage is called on it directly, so it must be
     * non-null.
     */
    public final ChatMessage message;

    public SharePostClickListener(AdapterActionRelay invoker, ChatMessage message, int kind) {
        this.kind = kind;
        this.invoker = invoker;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AdapterActionRelay adapterActionProxy = this.invoker;
        ChatMessage message = this.message;
        // Starts as null and is set only when the whole chain resolves. Each case returns right
        // after its call, so a value from one case never carries over into another.
        String contentDTO = null;
        // Each case passes the shared post id, or an empty string when it is missing.
        switch (kind) {
            // Kinds 0 to 14 and the default all run the same steps. A change to the lookup has to
            // be copied into every branch to keep them the same.
            case 0:
                // The chain is read at click time, not when the listener is built, so the id
                // reflects the message as it stands at that moment.
                Message messageVar = message.getMessage();
                // A null inner Message skips the remaining lookups and leaves contentDTO null.
                if (messageVar != null) {
                    ChatContentData messageContentDataVar = messageVar.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        // Only a non-null shared content can supply the id. getPostId may still
                        // return null, and the call below maps that to the empty string too.
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                // Example: a post id "p42" is passed as "p42". A null anywhere along the chain, or
                // a null id, gives invoke("").
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                // Returning here ends the click, because no code follows the switch.
                return;
            // Kind 1 behaves exactly like kind 0, so building the listener with one kind instead
            // of the other changes nothing observable.
            case 1:
                Message messageVar2 = message.getMessage();
                if (messageVar2 != null) {
                    ChatContentData messageContentDataVar = messageVar2.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            // Only null is replaced. An id that is already the empty string passes through
            // unchanged, so a missing post and an empty id both reach the relay as "".
            case 2:
                Message messageVar3 = message.getMessage();
                if (messageVar3 != null) {
                    ChatContentData messageContentDataVar = messageVar3.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            // The getters run in a fixed order: getMessage, getContentData, getSharedContent,
            // getPostId. The walk stops at the first null, so later getters are not called.
            case 3:
                Message messageVar4 = message.getMessage();
                if (messageVar4 != null) {
                    ChatContentData messageContentDataVar = messageVar4.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            // Each case declares its own local for the inner Message. The content and
            // shared-content locals are scoped to their if blocks, which is why their names can be
            // reused across cases.
            case 4:
                Message messageVar5 = message.getMessage();
                if (messageVar5 != null) {
                    ChatContentData messageContentDataVar = messageVar5.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 5:
                Message messageVar6 = message.getMessage();
                if (messageVar6 != null) {
                    ChatContentData messageContentDataVar = messageVar6.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            // The relay is called exactly once per click in every branch, whether or not an id was
            // found.
            case 6:
                Message messageVar7 = message.getMessage();
                if (messageVar7 != null) {
                    ChatContentData messageContentDataVar = messageVar7.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 7:
                Message messageVar8 = message.getMessage();
                if (messageVar8 != null) {
                    ChatContentData messageContentDataVar = messageVar8.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            // Nothing here catches exceptions. A getter or relay call that throws propagates out
            // of onClick to the view's click dispatch.
            case 8:
                Message messageVar9 = message.getMessage();
                if (messageVar9 != null) {
                    ChatContentData messageContentDataVar = messageVar9.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 9:
                Message messageVar10 = message.getMessage();
                if (messageVar10 != null) {
                    ChatContentData messageContentDataVar = messageVar10.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            // The listener writes no state. Repeated clicks repeat the same lookup and call, and
            // may pass a different id if the message changed in between.
            case 10:
                Message messageVar11 = message.getMessage();
                if (messageVar11 != null) {
                    ChatContentData messageContentDataVar = messageVar11.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 11:
                Message messageVar12 = message.getMessage();
                if (messageVar12 != null) {
                    ChatContentData messageContentDataVar = messageVar12.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            // Each case must keep its return. Without it, control would fall into the next case
            // and the relay would be called twice for one click.
            case 12:
                Message messageVar13 = message.getMessage();
                if (messageVar13 != null) {
                    ChatContentData messageContentDataVar = messageVar13.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 13:
                Message messageVar14 = message.getMessage();
                if (messageVar14 != null) {
                    ChatContentData messageContentDataVar = messageVar14.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            // Kind 14 is the last explicit case. Kinds 15 and above, and negative kinds, go to
            // default.
            case 14:
                Message messageVar15 = message.getMessage();
                if (messageVar15 != null) {
                    ChatContentData messageContentDataVar = messageVar15.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            // Being the last branch, default needs no return or break, because the method ends
            // right after the switch.
            default:
                Message messageVar16 = message.getMessage();
                if (messageVar16 != null) {
                    ChatContentData messageContentDataVar = messageVar16.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
        }
    }
}
