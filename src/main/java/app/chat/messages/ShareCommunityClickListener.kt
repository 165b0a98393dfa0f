/*
 * Turns a tap on a shared-community chat message into one of two relay calls. A community
 * explicitly flagged as not joined is sent as SharedCommunityDetails to onJoinedCommunity. Every
 * other case, including missing shared content or a null flag, sends the community id to
 * onCommunityId. Both kind branches route the same way; they differ only in using if/else or an
 * early return. Each relay's own kind decides the adapter callback, so the details relay must hold
 * the SharedCommunityDetails kind and the id relay a String kind.
 */
package app.chat.messages

import android.view.View
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import app.chat.handlers.AdapterActionRelay

class ShareCommunityClickListener(
    private val message: ChatMessage,
    private val onJoinedCommunity: AdapterActionRelay,
    private val onCommunityId: AdapterActionRelay,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            val sharedContent = message.message?.contentData?.sharedContent
            // Comparing the nullable flag with false sends a null sharedContent or a null flag to
            // the id path, not the join path.
            if (sharedContent?.isCommunityJoined == false) {
                // Missing fields get defaults: a null title becomes "" and a null member count
                // becomes 1. isCommunityJoined is always false here, because this branch is only
                // reached when the flag is false.
                onJoinedCommunity.invoke(
                    SharedCommunityDetails(
                        communityId = message.message?.contentData?.sharedContent?.communityId,
                        communityName = message.message?.contentData?.sharedContent?.communityTitle
                            ?: "",
                        communityImageUrl = message.message?.contentData?.sharedContent?.communityIcon,
                        isCommunityJoined = message.message?.contentData?.sharedContent?.isCommunityJoined
                            ?: false,
                        membersCount = message.message?.contentData?.sharedContent?.communityMembersCount?.toInt()
                            ?: 1
                    )
                )
            } else {
                // A missing id is passed as "" rather than null, because the relay casts to a
                // non-null String.
                onCommunityId.invoke(
                    message.message?.contentData?.sharedContent?.communityId
                        ?: ""
                )
            }
        } else {
            val sharedContent = message.message?.contentData?.sharedContent
            if (sharedContent?.isCommunityJoined == false) {
                onJoinedCommunity.invoke(
                    SharedCommunityDetails(
                        communityId = message.message?.contentData?.sharedContent?.communityId,
                        communityName = message.message?.contentData?.sharedContent?.communityTitle
                            ?: "",
                        communityImageUrl = message.message?.contentData?.sharedContent?.communityIcon,
                        isCommunityJoined = message.message?.contentData?.sharedContent?.isCommunityJoined
                            ?: false,
                        membersCount = message.message?.contentData?.sharedContent?.communityMembersCount?.toInt()
                            ?: 1
                    )
                )
                // Returning here keeps a not-joined tap from also firing the open-community call
                // below.
                return
            }
            onCommunityId.invoke(message.message?.contentData?.sharedContent?.communityId ?: "")
        }
    }
}
