/*
 * Shows a conversation's messages in a RecyclerView, reading the message list, the current user's
 * chat id and the conversation details from ChatMessageDataHolder rather than from ListAdapter's
 * own list. The holder reports list changes as DiffUtil results, which are dispatched to this
 * adapter, and it reports refresh starts, which are forwarded to the scroll callback. For each
 * position, getItemViewType turns the message's type into a ChatMessageType code, split by whether
 * the current user created the message, and onCreateViewHolder maps that code to a holder built on
 * the matching sent or received layout. Binding hands each holder the message, a
 * group-conversation flag and three click relays built with this adapter, while the public
 * callback methods pass clicks on to the constructor's action handlers.
 */
package com.cyvira.chat.presentation.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.cyvira.chat.toMessageType
import com.cyvira.chat.databinding.ChatItemDateHeaderBinding
import com.cyvira.chat.databinding.ChatItemDummyBinding
import com.cyvira.chat.databinding.ChatItemInfoBinding
import com.cyvira.chat.databinding.ChatItemMultipleMediaMeBinding
import com.cyvira.chat.databinding.ChatItemMultipleMediaOtherBinding
import com.cyvira.chat.databinding.ChatItemQuickplayPost3dObjectMeBinding
import com.cyvira.chat.databinding.ChatItemQuickplayPost3dObjectOtherBinding
import com.cyvira.chat.databinding.ChatItemQuickplayPostShareGameMeBinding
import com.cyvira.chat.databinding.ChatItemQuickplayPostShareGameOtherBinding
import com.cyvira.chat.databinding.ChatItemShareCommunityMeBinding
import com.cyvira.chat.databinding.ChatItemShareCommunityOtherBinding
import com.cyvira.chat.databinding.ChatItemSharePost3dObjectMeBinding
import com.cyvira.chat.databinding.ChatItemSharePost3dObjectOtherBinding
import com.cyvira.chat.databinding.ChatItemSharePostImageMeBinding
import com.cyvira.chat.databinding.ChatItemSharePostImageOtherBinding
import com.cyvira.chat.databinding.ChatItemSharePostLinkMeBinding
import com.cyvira.chat.databinding.ChatItemSharePostLinkOtherBinding
import com.cyvira.chat.databinding.ChatItemSharePostTextMeBinding
import com.cyvira.chat.databinding.ChatItemSharePostTextOtherBinding
import com.cyvira.chat.databinding.ChatItemSharePostVideoMeBinding
import com.cyvira.chat.databinding.ChatItemSharePostVideoOtherBinding
import com.cyvira.chat.databinding.ChatItemShareSurfaceArtAvatarMeBinding
import com.cyvira.chat.databinding.ChatItemShareSurfaceArtAvatarOtherBinding
import com.cyvira.chat.databinding.ChatItemShareSurfaceArtPostMeBinding
import com.cyvira.chat.databinding.ChatItemShareSurfaceArtPostOtherBinding
import com.cyvira.chat.databinding.ChatItemSingleImageMeBinding
import com.cyvira.chat.databinding.ChatItemSingleImageOtherBinding
import com.cyvira.chat.databinding.ChatItemSingleVideoMeBinding
import com.cyvira.chat.databinding.ChatItemSingleVideoOtherBinding
import com.cyvira.chat.databinding.ChatItemStickerMeBinding
import com.cyvira.chat.databinding.ChatItemStickerOtherBinding
import com.cyvira.chat.databinding.ChatItemTextMeBinding
import com.cyvira.chat.databinding.ChatItemTextOtherBinding
import com.cyvira.chat.databinding.ChatItemUnsupportedMeBinding
import com.cyvira.chat.databinding.ChatItemUnsupportedOtherBinding
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.presentation.conversation.adapter.viewholders.ChatBaseViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.ChatDateHeaderViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.ChatDummyViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.InfoMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyMultipleMediaMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareCommunityViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePost3dObjectViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePostImageMsgViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePostLinkMsgViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePostTextMsgViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySharePostVideoMsgViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareQuickPlay3dObjectViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareQuickPlayGameViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareSurfaceArtAvatarViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareSurfaceArtImagePostViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySingleImageMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySingleVideoMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyStickerMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyTextMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyUnsupportedMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherMultipleMediaMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareCommunityViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePost3dObjectViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePostImageMsgViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePostLinkMsgViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePostTextMsgViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSharePostVideoMsgViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareQuickPlay3dObjectViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareQuickPlayGameViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareSurfaceArtAvatarViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareSurfaceArtImagePostViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSingleImageMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSingleVideoMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherStickerMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherTextMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherUnsupportedMessageViewHolder
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActivity
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingActionHandler
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingScrollCallback
import com.cyvira.chat.presentation.viewmodel.ChatMessageDataHolder
import com.cyvira.chat.utils.ChatMessageType
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import app.chat.handlers.AdapterActionRelay
import com.cyvira.common.data.chat.ConversationType

/**
 * The activity is passed only to the single image, single video, multiple media and surface-art
 * avatar holders. The three action handlers are invoked only from the callback methods further
 * down, and the scroll callback only when the data holder starts a refresh.
 */
class ChatMessagingAdapter(
    private val activityContext: ChatMessagingActivity,
    private val chatMessageDataHolder: ChatMessageDataHolder,
    private val onNewMessageAdded: ChatMessagingScrollCallback,
    private val onPostClicked: ChatMessagingActionHandler,
    private val onOpenCommunityClicked: ChatMessagingActionHandler,
    private val onJoinCommunityClicked: ChatMessagingActionHandler
) : ListAdapter<ChatMessage, ChatBaseViewHolder>(DiffCallback) {

    companion object {
        private const val TAG = "ChatMessagingAdapter"
        /**
         * DiffCallback is handed to the ListAdapter constructor, but the count and binding in this
         * class read the data holder's list, and the diffs reach the adapter from the holder
         * through onDataChanged.
         */
        val DiffCallback = object : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
                // Identity is the client-side message id. Two items whose message is null, or
                // whose clientMessageId is null, compare equal here, so they are treated as the
                // same item.
                return oldItem.message?.clientMessageId == newItem.message?.clientMessageId
            }

            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
                // Content equality uses ChatMessage's equals. When identity matches but this
                // returns false, DiffUtil reports a change for that item rather than a removal
                // followed by an insertion.
                return oldItem == newItem
            }
        }
    }

    init {
        // The data holder keeps the message list and reports its changes here
        chatMessageDataHolder.setDataListener(object :
            ChatMessageDataHolder.DataChangesListener {
            // The diff is dispatched as inserts, so the adapter observer sees new history pages
            // and the paging flag is cleared.
            override fun onDataChanged(diff: DiffUtil.DiffResult) {
                // dispatchUpdatesTo notifies this adapter of each insert, remove, move and change
                // in the result. The result has to describe the holder's list as it now stands,
                // because getItemCount and onBindViewHolder read that list directly.
                diff.dispatchUpdatesTo(this@ChatMessagingAdapter)
            }

            override fun onRefreshStart() {
                // The scroll callback is called with no arguments, and nothing else in the adapter
                // reacts to a refresh start.
                onNewMessageAdded()
            }
        })
    }

    /**
     * The count comes from the holder's list. It has to agree with the diffs dispatched above, or
     * RecyclerView sees a size that differs from the one implied by the changes it was told about.
     */
    override fun getItemCount(): Int = chatMessageDataHolder.messages.size

    override fun getItemViewType(position: Int): Int {
        // run scopes the call to the ChatMessage at this position, so message and its fields below
        // refer to that item.
        return chatMessageDataHolder.messages[position].run {
            // For example, with currentUserChatId "u1", a creatorId of "u1" makes isMine true and
            // "u2" makes it false. When message is null, creatorId reads as null, so isMine is
            // true only if currentUserChatId is null as well.
            val isMine = chatMessageDataHolder.currentUserChatId == message?.creatorId
            // The fallback is reached when message, its type, or the result of toMessageType is
            // null. Each case becomes an "unknown" code on the matching side, so every position
            // yields a code that onCreateViewHolder handles.
            message?.type?.toMessageType(isMine)?.code() ?: if (isMine) {
                // The sent-side fallback is used for the current user's own messages whose type
                // cannot be mapped.
                ChatMessageType.MY_UNKNOWN.code()
            } else {
                // The received-side fallback is used for every other message whose type cannot be
                // mapped, including one with no creatorId when the current user has an id.
                ChatMessageType.OTHER_UNKNOWN.code()
            }
        }
    }

    override fun onBindViewHolder(holder: ChatBaseViewHolder, position: Int) {
        // The position indexes the same holder list that getItemViewType read, so the holder
        // created for that code receives the message it was chosen for.
        val chatMessage = chatMessageDataHolder.messages[position]
        // The group flag is recomputed on every bind. It is true when conversationType equals
        // GROUP's name ignoring case, so "group" and "GROUP" both give true. Any other string
        // gives false, and a null anywhere in the chain gives true. A change in conversation
        // details therefore shows only on views bound after it.
        holder.bind(
            chatMessage,
            // Treated as a group conversation when the details are not known yet
            chatMessageDataHolder.conversationDetails?.data?.conversationType
                ?.equals(ConversationType.GROUP.name, ignoreCase = true).run { this ?: true },
            postClickRelay,
            openCommunityRelay,
            joinCommunityRelay
        )
    }

    // The holders report clicks through relays, which hand them back to the callbacks below.
    private val postClickRelay = AdapterActionRelay(this, 0)
    /**
     * Like postClickRelay above it, each relay is built with this adapter and its own number, 0, 1
     * or 2. The same three relay instances are passed to every holder on every bind.
     */
    private val openCommunityRelay = AdapterActionRelay(this, 1)
    private val joinCommunityRelay = AdapterActionRelay(this, 2)

    /** A shared post was tapped; the value is its post id. */
    fun postClickCallback(postId: String) = onPostClicked(postId)

    /** Open was tapped on a shared community; the value is its community id. */
    fun openCommunityCallback(communityId: String) = onOpenCommunityClicked(communityId)

    /** Join was tapped on a shared community. */
    fun joinCommunityCallback(community: SharedCommunityDetails) = onJoinCommunityClicked(community)

    /**
     * viewType is one of the codes returned by getItemViewType. The when expression takes the
     * first branch whose code equals it, and a code with no branch falls to the dummy holder at
     * the end.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatBaseViewHolder {
        // The inflater comes from the parent's context, so layouts use the parent's theme. Passing
        // parent with false gives each view the parent's layout params without attaching it, since
        // RecyclerView attaches holder views itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The MY_ and OTHER_ branches come in pairs, so the isMine test in getItemViewType
            // decides which of the two layouts of a kind a message gets.
            ChatMessageType.MY_TEXT.code() -> MyTextMessageViewHolder(
                ChatItemTextMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_TEXT.code() -> OtherTextMessageViewHolder(
                ChatItemTextOtherBinding.inflate(inflater, parent, false)
            )

            // MY_UNKNOWN is the sent-side fallback code from getItemViewType. Like its received
            // counterpart, this holder is given the root view rather than the binding.
            ChatMessageType.MY_UNKNOWN.code() -> MyUnsupportedMessageViewHolder(
                ChatItemUnsupportedMeBinding.inflate(inflater, parent, false).root
            )

            // OTHER_UNKNOWN is the received-side fallback code from getItemViewType, used when the
            // message is not the current user's.
            ChatMessageType.OTHER_UNKNOWN.code() -> OtherUnsupportedMessageViewHolder(
                ChatItemUnsupportedOtherBinding.inflate(inflater, parent, false).root
            )

            // DATE_HEADER is only reached if toMessageType, or the message list itself, produces
            // that code. getItemViewType has no direct path to it.
            ChatMessageType.DATE_HEADER.code() -> ChatDateHeaderViewHolder(
                ChatItemDateHeaderBinding.inflate(inflater, parent, false)
            )

            // The shared-post holders receive the binding only. Tapping a post is passed on only
            // through the relays given at bind time.
            ChatMessageType.MY_SHARE_POST_TEXT.code() -> MySharePostTextMsgViewHolder(
                ChatItemSharePostTextMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_SHARE_POST_TEXT.code() -> OtherSharePostTextMsgViewHolder(
                ChatItemSharePostTextOtherBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.MY_SHARE_POST_IMAGE.code() -> MySharePostImageMsgViewHolder(
                ChatItemSharePostImageMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_SHARE_POST_IMAGE.code() -> OtherSharePostImageMsgViewHolder(
                ChatItemSharePostImageOtherBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.MY_SHARE_POST_VIDEO.code() -> MySharePostVideoMsgViewHolder(
                ChatItemSharePostVideoMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_SHARE_POST_VIDEO.code() -> OtherSharePostVideoMsgViewHolder(
                ChatItemSharePostVideoOtherBinding.inflate(inflater, parent, false)
            )

            // MY_SHARE_POST_LINK_TEXT and its received counterpart are handled by the link
            // layouts, not by the plain text share layouts above.
            ChatMessageType.MY_SHARE_POST_LINK_TEXT.code() -> MySharePostLinkMsgViewHolder(
                ChatItemSharePostLinkMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_SHARE_POST_LINK_TEXT.code() -> OtherSharePostLinkMsgViewHolder(
                ChatItemSharePostLinkOtherBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.MY_SHARE_POST_3D_OBJECT.code() -> MySharePost3dObjectViewHolder(
                ChatItemSharePost3dObjectMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_SHARE_POST_3D_OBJECT.code() -> OtherSharePost3dObjectViewHolder(
                ChatItemSharePost3dObjectOtherBinding.inflate(inflater, parent, false)
            )

            // Info messages have no sent or received split, so a single layout serves both sides.
            ChatMessageType.INFO.code() -> InfoMessageViewHolder(
                ChatItemInfoBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.INFO.code() -> InfoMessageViewHolder(
                ChatItemInfoBinding.inflate(inflater, parent, false)
            )

            // The single image, single video and multiple media holders take the activity as their
            // first argument, ahead of the binding.
            ChatMessageType.MY_SINGLE_IMAGE.code() -> MySingleImageMessageViewHolder(
                activityContext,
                ChatItemSingleImageMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_SINGLE_IMAGE.code() -> OtherSingleImageMessageViewHolder(
                activityContext, ChatItemSingleImageOtherBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.MY_STICKER.code() -> MyStickerMessageViewHolder(
                ChatItemStickerMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_STICKER.code() -> OtherStickerMessageViewHolder(
                ChatItemStickerOtherBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.MY_SINGLE_VIDEO.code() -> MySingleVideoMessageViewHolder(
                activityContext, ChatItemSingleVideoMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_SINGLE_VIDEO.code() -> OtherSingleVideoMessageViewHolder(
                activityContext, ChatItemSingleVideoOtherBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.MY_MULTIPLE_MEDIA.code() -> MyMultipleMediaMessageViewHolder(
                activityContext, ChatItemMultipleMediaMeBinding.inflate(inflater, parent, false)
            )

            ChatMessageType.OTHER_MULTIPLE_MEDIA.code() -> OtherMultipleMediaMessageViewHolder(
                activityContext, ChatItemMultipleMediaOtherBinding.inflate(inflater, parent, false)
            )

            // Community holders receive all three relays on bind, like every other holder. Which
            // of the relays they use is decided inside the holder.
            ChatMessageType.MY_SHARE_COMMUNITY.code() -> MyShareCommunityViewHolder(
                ChatItemShareCommunityMeBinding.inflate(inflater, parent, false)
            )

            // The avatar holders take the activity, whereas the surface-art image post holders
            // below do not.
            ChatMessageType.MY_SHARE_SURFACE_ART_AVATAR.code() -> MyShareSurfaceArtAvatarViewHolder(
                activityContext, ChatItemShareSurfaceArtAvatarMeBinding.inflate(
                    inflater, parent, false
                )
            )

            ChatMessageType.OTHER_SHARE_SURFACE_ART_AVATAR.code() -> OtherShareSurfaceArtAvatarViewHolder(
                activityContext, ChatItemShareSurfaceArtAvatarOtherBinding.inflate(
                    inflater, parent, false
                )
            )

            ChatMessageType.OTHER_SHARE_COMMUNITY.code() -> OtherShareCommunityViewHolder(
                ChatItemShareCommunityOtherBinding.inflate(
                    inflater, parent, false
                )
            )

            // The surface-art image post holders are built on their own sent and received layouts
            // and receive only the binding.
            ChatMessageType.MY_SHARE_POST_SURFACE_ART_IMAGE.code() -> MyShareSurfaceArtImagePostViewHolder(
                ChatItemShareSurfaceArtPostMeBinding.inflate(
                    inflater, parent, false
                )
            )

            ChatMessageType.OTHER_SHARE_POST_SURFACE_ART_IMAGE.code() -> OtherShareSurfaceArtImagePostViewHolder(
                ChatItemShareSurfaceArtPostOtherBinding.inflate(
                    inflater, parent, false
                )
            )

            // The quickplay game and 3D object holders each use their own sent and received
            // layouts and receive only the binding.
            ChatMessageType.MY_QUICKPLAY_POST_SHARE_GAME.code() -> MyShareQuickPlayGameViewHolder(
                ChatItemQuickplayPostShareGameMeBinding.inflate(
                    inflater, parent, false
                )
            )

            ChatMessageType.OTHER_QUICKPLAY_POST_SHARE_GAME.code() -> OtherShareQuickPlayGameViewHolder(
                ChatItemQuickplayPostShareGameOtherBinding.inflate(
                    inflater, parent, false
                )
            )

            ChatMessageType.MY_SHARE_QUICKPLAY_POST_3D_OBJECT.code() -> MyShareQuickPlay3dObjectViewHolder(
                ChatItemQuickplayPost3dObjectMeBinding.inflate(
                    inflater, parent, false
                )
            )

            // This is the last listed code. Any code that matches none of the branches, for
            // example a ChatMessageType code added without its own branch here, falls to
            // ChatDummyViewHolder, which is built from the dummy layout's root view.
            ChatMessageType.OTHER_SHARE_QUICKPLAY_POST_3D_OBJECT.code() -> OtherShareQuickPlay3dObjectViewHolder(
                ChatItemQuickplayPost3dObjectOtherBinding.inflate(
                    inflater, parent, false
                )
            )

            else -> ChatDummyViewHolder(
                ChatItemDummyBinding.inflate(
                    inflater, parent, false
                ).root
            )
        }
    }
}
