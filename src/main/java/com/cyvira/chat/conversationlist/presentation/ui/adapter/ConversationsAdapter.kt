package com.cyvira.chat.conversationlist.presentation.ui.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cyvira.chat.chatMessageTypeOf
import com.cyvira.chat.conversationlist.data.model.ConversationData
import com.cyvira.chat.conversationlist.presentation.ui.viewholder.ConversationItemViewHolder
import com.cyvira.chat.databinding.ItemConversationBinding
import com.cyvira.chat.utils.ChatMessageType
import com.cyvira.common.utils.imageutils.loadImageIntoView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A paging adapter for the conversation list. Click handling is passed in as lambdas; the avatar
 * click hands over the user id to open the profile of.
 */
class ConversationsAdapter(
    val onItemClick: (ConversationData) -> Unit,
    val onUserAvatarClick: (String) -> Unit,
) :
    PagingDataAdapter<ConversationData, ConversationItemViewHolder>(DiffCallback) {

    companion object {
        val DiffCallback = object : DiffUtil.ItemCallback<ConversationData>() {
            // Identity here is full equality, and areContentsTheSame compares only id. Any change
            // to a field counts as a different item, which means a remove plus an insert rather
            // than an in-place update.
            override fun areItemsTheSame(
                oldItem: ConversationData,
                newItem: ConversationData
            ): Boolean = (oldItem == newItem)

            override fun areContentsTheSame(
                oldItem: ConversationData,
                newItem: ConversationData
            ): Boolean = (oldItem.id == newItem.id)
        }
    }

    override fun onBindViewHolder(holder: ConversationItemViewHolder, position: Int) {
        // A null item, meaning a placeholder, leaves the holder exactly as it was last bound, with
        // no reset.
        getItem(position)?.let { conversationData ->

            val isSentByCurrentUser = conversationData.currentUserChatId == conversationData.lastMsg?.senderId

            holder.binding.txtTitle.text = conversationData.title
                ?: holder.binding.txtTitle.context.getString(2132017775)

            // With no picture URL the image view is left untouched, so a recycled holder can still
            // show the previous conversation's picture.
            conversationData.profilePicUrl?.let {
                holder.binding.imgProfilePic.loadImageIntoView(url = it, isCircular = true)
            }

            holder.binding.txtUnreadCount.visibility =
                if (conversationData.unreadMsgCount > 0 && !conversationData.isChatLocked) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The count text is set even while hidden, which covers locked chats and a count of
            // zero.
            holder.binding.txtUnreadCount.text = conversationData.unreadMsgCount.toString()

            holder.binding.txtTime.text = conversationData.lastMsg?.let {

                val loctime = it.timestamp

                val nowLong = System.currentTimeMillis()
                // Timestamps in the future, and timestamps of zero or below, show as "Now" instead
                // of a negative age.
                if (loctime > nowLong || loctime <= 0) {
                    "Now"
                } else {
                    val timeDiff = nowLong - loctime

                    val dv: String

                    // The cut-offs are elapsed time, not calendar days. For example, a message
                    // from 23 hours ago shows as HH:mm even when it was sent on the previous date.
                    // Anything from 24 up to just under 48 hours shows "Yesterday".
                    if (timeDiff < DateUtils.DAY_IN_MILLIS) {
                        // A new formatter is built on each bind. The pattern uses the device's
                        // default locale.
                        val date = SimpleDateFormat("HH:mm", Locale.getDefault())
                        dv = date.format(Date(loctime))
                    } else if (timeDiff < 2 * DateUtils.DAY_IN_MILLIS) {
                        dv = "Yesterday"
                    } else {
                        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        dv = date.format(Date(loctime))
                    }
                    dv

                }

            } ?: ""

            holder.binding.imageViewLock.visibility =
                if (conversationData.isChatLocked) View.VISIBLE else View.GONE

            // Listeners are reattached on every bind, so each one captures the item for this
            // position and replaces whatever a recycled holder held before.
            holder.binding.root.setOnClickListener { onItemClick(conversationData) }

            // The avatar opens the profile of the user behind the conversation; a group has none.
            holder.binding.imgProfilePic.setOnClickListener {
                conversationData.profileRedirectionUserId?.let { onUserAvatarClick(it) }
            }

            val lastMsg = conversationData.lastMsg
            // The preview type depends on whether the current user sent the last message. If there
            // is no last message, the null match falls through to the else branch.
            val messageTxt = when (lastMsg?.type?.let {
                chatMessageTypeOf(
                    it,
                    isSentByCurrentUser
                )
            }) {
                ChatMessageType.TEXT_LEFT -> {
                    // "<sender>: <text>"
                    holder.itemView.context.getString(
                        2132017523,
                        lastMsg?.senderDisplayName,
                        lastMsg?.contentData?.text?.message ?: ""
                    )
                }

                ChatMessageType.TEXT_RIGHT -> {
                    // "You: <text>"
                    holder.itemView.context.getString(
                        2132017524,
                        lastMsg?.contentData?.text?.message ?: ""
                    )
                }

                ChatMessageType.TEXT_RIGHT_GROUP -> {
                    holder.itemView.context.getString(
                        2132017517,
                        lastMsg?.contentData?.text?.message ?: ""
                    )
                }

                ChatMessageType.DELETED_LEFT -> {
                    holder.itemView.context.getString(
                        2132017520,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.DELETED_RIGHT -> {
                    holder.itemView.context.getString(2132017514)
                }

                ChatMessageType.DELETED_LEFT_GROUP -> {
                    holder.itemView.context.getString(
                        2132017520,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.DELETED_RIGHT_GROUP -> {
                    holder.itemView.context.getString(2132017519)
                }

                ChatMessageType.INFO_GROUP_SELF -> {
                    holder.itemView.context.getString(
                        2132017525,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.INFO_GROUP -> {
                    holder.itemView.context.getString(2132017515)
                }

                ChatMessageType.IMAGE_LEFT -> {
                    holder.itemView.context.getString(
                        2132017521,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.IMAGE_RIGHT -> {
                    holder.itemView.context.getString(2132017516)
                }

                ChatMessageType.IMAGE_LEFT_GROUP -> {
                    holder.itemView.context.getString(
                        2132017522,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.IMAGE_RIGHT_GROUP -> {
                    holder.itemView.context.getString(2132017516)
                }

                ChatMessageType.VIDEO_LEFT -> {
                    holder.itemView.context.getString(
                        2132017522,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.VIDEO_RIGHT -> {
                    holder.itemView.context.getString(2132017516)
                }

                ChatMessageType.VIDEO_LEFT_GROUP -> {
                    holder.itemView.context.getString(
                        2132017522,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.VIDEO_RIGHT_GROUP -> {
                    holder.itemView.context.getString(2132017516)
                }

                ChatMessageType.AUDIO_LEFT -> {
                    holder.itemView.context.getString(
                        2132017522,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.AUDIO_RIGHT -> {
                    holder.itemView.context.getString(2132017516)
                }

                ChatMessageType.AUDIO_LEFT_GROUP -> {
                    holder.itemView.context.getString(
                        2132017522,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.AUDIO_RIGHT_GROUP -> {
                    // This passes the whole text object, not its message field, so the formatted
                    // output uses that object's string form.
                    holder.itemView.context.getString(
                        2132017513,
                        lastMsg?.contentData?.text
                    )
                }

                ChatMessageType.LOCATION_LEFT -> {
                    holder.itemView.context.getString(2132017259)
                }

                ChatMessageType.LOCATION_RIGHT -> {
                    holder.itemView.context.getString(2132017975)
                }

                ChatMessageType.LOCATION_LEFT_GROUP -> {
                    holder.itemView.context.getString(2132017516)
                }

                ChatMessageType.LOCATION_RIGHT_GROUP -> {
                    holder.itemView.context.getString(
                        2132017522,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.DEFAULT_LEFT -> {
                    holder.itemView.context.getString(2132017511)
                }

                ChatMessageType.DEFAULT_LEFT_GROUP -> {
                    holder.itemView.context.getString(
                        2132017512,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.CALL_LOG_LEFT -> {
                    holder.itemView.context.getString(2132017976)
                }

                ChatMessageType.CALL_LOG_RIGHT -> {
                    holder.itemView.context.getString(
                        2132017877,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.CALL_LOG_LEFT_GROUP -> {
                    holder.itemView.context.getString(2132017516)
                }

                ChatMessageType.CALL_LOG_RIGHT_GROUP -> {
                    holder.itemView.context.getString(
                        2132017522,
                        lastMsg?.senderDisplayName
                    )
                }

                ChatMessageType.FILE_LEFT -> {
                    holder.itemView.context.getString(2132017516)
                }

                ChatMessageType.FILE_RIGHT -> {
                    holder.itemView.context.getString(
                        2132017522,
                        lastMsg?.senderDisplayName
                    )
                }

                else -> {
                    // Covers any message type that no branch above lists, as well as a missing
                    // last message.
                    holder.itemView.context.getString(2132017526)
                }
            }
            holder.binding.txtMessage.text = messageTxt
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConversationItemViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself. Passing the
        // parent still lets the layout params resolve.
        val binding = ItemConversationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ConversationItemViewHolder(binding)
    }
}
