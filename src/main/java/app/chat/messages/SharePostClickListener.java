package app.chat.messages;

import android.view.View;

import com.cyvira.chat.models.ChatContentData;
import com.cyvira.chat.models.ChatMessage;
import com.cyvira.chat.models.Message;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePost3dObjectViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePostImageMsgViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePostLinkMsgViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePostTextMsgViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePostVideoMsgViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareQuickPlay3dObjectViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareQuickPlayGameViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareSurfaceArtImagePostViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePost3dObjectViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePostImageMsgViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePostLinkMsgViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePostTextMsgViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePostVideoMsgViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareQuickPlay3dObjectViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareQuickPlayGameViewHolder;
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareSurfaceArtImagePostViewHolder;
import com.cyvira.chat.sendPostInChat.data.model.SendMsgContentData;

import app.chat.handlers.AdapterActionRelay;

/**
 * Sends the shared post id of a chat message to the relay; kind picks only which view holder class
 * is touched first.
 */
public final class SharePostClickListener implements View.OnClickListener {
    public final int kind;

    public final AdapterActionRelay invoker;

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
        // Stays null unless every link in the chain is present; shared by all cases, so it must
        // start null here.
        String contentDTO = null;
        // Each case passes the shared post id, or an empty string when it is missing.
        switch (kind) {
            case 0:
                int companion = MySharePost3dObjectViewHolder.Companion;
                // Any null among message, content data or shared content leaves the id null.
                Message messageVar = message.getMessage();
                if (messageVar != null) {
                    ChatContentData messageContentDataVar = messageVar.getContentData();
                    if (messageContentDataVar != null) {
                        SendMsgContentData shareContentDTO = messageContentDataVar.getSharedContent();
                        if (shareContentDTO != null) {
                            contentDTO = shareContentDTO.getPostId();
                        }
                    }
                }
                // A missing id reaches the relay as an empty string, never as null, so the relay
                // must handle "" itself.
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 1:
                int companion2 = MySharePostImageMsgViewHolder.Companion;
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
                // Same fallback as kind 0: null becomes "".
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 2:
                int companion3 = MySharePostLinkMsgViewHolder.Companion;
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
                // Link posts follow the same path; only the companion differs.
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 3:
                int companion4 = MySharePostTextMsgViewHolder.Companion;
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
                // Text posts pass the same post id field.
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 4:
                int companion5 = MySharePostVideoMsgViewHolder.Companion;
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
                // Video posts pass the same post id field.
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 5:
                int companion6 = MyShareQuickPlay3dObjectViewHolder.Companion;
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
                // Quick play 3D objects use the same shared content lookup.
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 6:
                int companion7 = MyShareQuickPlayGameViewHolder.Companion;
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
                // Quick play games use the same lookup.
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 7:
                int companion8 = MyShareSurfaceArtImagePostViewHolder.Companion;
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
                // Surface art images use the same lookup.
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 8:
                int companion9 = OtherSharePost3dObjectViewHolder.Companion;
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
                // Kinds 8 and above cover messages from others, with the same lookup.
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
                return;
            case 9:
                int companion10 = OtherSharePostImageMsgViewHolder.Companion;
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
            case 10:
                int companion11 = OtherSharePostLinkMsgViewHolder.Companion;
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
                int companion12 = OtherSharePostTextMsgViewHolder.Companion;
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
            case 12:
                int companion13 = OtherSharePostVideoMsgViewHolder.Companion;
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
                int companion14 = OtherShareQuickPlay3dObjectViewHolder.Companion;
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
            case 14:
                int companion15 = OtherShareQuickPlayGameViewHolder.Companion;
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
            // Any kind above 14 lands here, including out-of-range values.
            default:
                int companion16 = OtherShareSurfaceArtImagePostViewHolder.Companion;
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
                // The view passed to onClick is never used in any case.
                adapterActionProxy.invoke(contentDTO != null ? contentDTO : "");
        }
    }
}
