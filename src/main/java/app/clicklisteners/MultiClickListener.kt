/*
 * Runs one of many click actions from a single listener, chosen by the integer caseId fixed at
 * construction. The untyped receiver and item are cast inside the chosen branch, so each caseId
 * must be paired with the exact receiver and item types that branch expects; a mismatch throws a
 * ClassCastException only when the view is clicked. Most branches forward the item, or a field
 * taken from it, to a callback. Others open the full-screen media screen with a shared-element
 * transition, open a redirection with serialized data, or run a supplier and then log an analytics
 * event.
 */
package app.clicklisteners

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import app.callbacks.CallbackDispatcher
import app.dispatch.ResultSupplier
import app.ui.callbacks.UiCallbackDispatcher
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.chat.conversationlist.data.model.ConversationData
import com.cyvira.chat.conversationlist.presentation.ui.ChatTabCallback
import com.cyvira.chat.conversationlist.presentation.ui.viewholder.ConversationItemViewHolder
import com.cyvira.chat.group.data.model.GroupInvite
import com.cyvira.chat.group.data.model.GroupMember
import com.cyvira.chat.group.presentation.ui.GroupInvitesUiHandler
import com.cyvira.chat.group.presentation.ui.dialogs.RemoveMemberPopup
import com.cyvira.chat.group.presentation.ui.viewholder.GroupInvitesViewHolder
import com.cyvira.chat.group.presentation.ui.viewholder.GroupMemberViewHolder
import com.cyvira.chat.models.ChatMedia
import com.cyvira.chat.models.ChatMessage
import com.cyvira.chat.models.Message
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareQuickPlay3dObjectViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MyShareSurfaceArtAvatarViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.MySingleImageMessageViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareQuickPlay3dObjectViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherShareSurfaceArtAvatarViewHolder
import com.cyvira.chat.presentation.conversation.adapter.viewholders.OtherSingleImageMessageViewHolder
import com.cyvira.chat.presentation.conversation.models.ChatMessageMedia
import com.cyvira.chat.presentation.conversation.ui.ChatMediaSelectionHandler
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingMenuItem
import com.cyvira.chat.presentation.conversation.ui.ChatMessagingPopUpMenuViewHolder
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaActivity
import com.cyvira.chat.presentation.conversation.ui.FullScreenChatMediaHandler
import com.cyvira.chat.presentation.conversation.ui.viewholder.ChatMediaFullScreenViewHolder
import com.cyvira.chat.presentation.conversation.ui.viewholder.ChatMediaPreviewViewHolder
import com.cyvira.chat.presentation.conversation.ui.viewholder.ChatMediaThumbnailViewHolder
import com.cyvira.chat.selectparticipant.data.model.ChatParticipant
import com.cyvira.chat.selectparticipant.presentation.ParticipantActionHandler
import com.cyvira.chat.selectparticipant.presentation.recyclerview.ChatSelectParticipantViewHolder
import com.cyvira.chat.sendPostInChat.data.model.UnityRedirectionData
import com.cyvira.chat.suggestfriends.data.model.SuggestedFriend
import com.cyvira.chat.suggestfriends.presentation.SuggestedFriendAction
import com.cyvira.chat.suggestfriends.presentation.recyclerview.ChatSuggestFriendsViewHolder
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.profile_ai_looks.presentation.recyclerview.ProfileAiLooksViewHolder
import com.cyvira.userprofilev2.profileactivity.data.ProfileActivityData
import com.cyvira.userprofilev2.profileactivity.presentation.recyclerview.ProfileActivityViewHolder
import com.cyvira.userprofilev2.quickplayassets.data.QuickPlayAsset
import com.cyvira.userprofilev2.quickplayassets.presentation.recyclerview.QuickPlayAssetsViewHolder
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGame
import com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview.QuickPlayGamesListingViewHolder
import com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview.QuickPlayGamesViewHolder
import com.cyvira.userprofilev2.quickplaygames.presentation.recyclerview.QuickPlaySectionsAdapter
import com.cyvira.userprofilev2.quickplayvideos.presentation.recyclerview.QuickPlayVideosViewHolder
import com.cyvira.userprofilev2.settings.data.model.UserProfile
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.BlockedUsersClickHandler
import com.cyvira.userprofilev2.settings.presentation.blockedUsers.viewholder.BlockedUserViewHolder
import com.cyvira.userprofilev2.utils.ProfileMenuItem
import com.cyvira.userprofilev2.utils.ProfilePopUpMenuViewHolder
import java.util.Locale
import kotlinx.serialization.builtins.nullable

// Shared click listener for several view holders; caseId selects which action runs.
class MultiClickListener(val caseId:Int,val receiver:Any,val item:Any):View.OnClickListener{
    /**
     * Every branch casts receiver and item again on each click, so one instance stays tied to a
     * single caseId and its type pairing for its whole life.
     */
    override fun onClick(view: View) {
        when(caseId){
            // Cases 0 and 1 share the ChatTabCallback receiver but call different overloads, one
            // with the whole conversation and one with only a user id.
            0-> (receiver as ChatTabCallback).invoke(item as ConversationData)
            // A null profileRedirectionUserId becomes an empty string, so the callback still runs
            // and gets "" rather than being skipped.
            1-> (receiver as ChatTabCallback).invoke((item as ConversationData).profileRedirectionUserId?:"")
            // The supplier runs first and the popup is dismissed after; if popupWindow is null the
            // dismiss is skipped but the supplier has already run.
            2-> {
                (receiver as ResultSupplier).invoke()
                (item as RemoveMemberPopup).popupWindow?.dismiss()
            }
            3-> (receiver as GroupInvitesUiHandler).invoke((item as GroupInvite).conversationId?:"")
            // Type arguments are erased at runtime, so this cast checks only that receiver is a
            // Function1; an item of the wrong type fails only inside the function.
            4-> (receiver as Function1<GroupMember, Unit>).invoke(item as GroupMember)
            5->{
                // The safe-call chain yields null if any link from message down to
                // unityRedirectionData is null; this case reads the message from receiver and the
                // holder from item.
                val status=(receiver as ChatMessage).message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.unityRedirectionData
                // The serializer is made nullable so a null status can still be serialized instead
                // of failing; the holder's root view supplies the context.
                NostraRedirectionManager.openUnity((item as MyShareQuickPlay3dObjectViewHolder).binding.root.context,
                    null, ObjectSerializer.serialize(UnityRedirectionData.serializer().nullable,
                        status))
            }
            // In cases 6, 7, 9 and 10 the receiver is the view holder and the item is the
            // ChatMessage; this is the reverse of cases 5 and 8.
            6->{
                val holder = receiver as MyShareSurfaceArtAvatarViewHolder
                // The transition name carries the holder's adapter position so each row gets its own shared-element
                // name; the same string is set on the image view and passed to the intent, and the
                // two must match for the scene transition to find the view.
                val transitionName = "full_screen_chat_media_transition_name_${holder.bindingAdapterPosition}"
                // The name is set on the view before the options are built, since
                // makeSceneTransitionAnimation pairs the view with the name passed to it.
                holder.binding.surfaceArtAvatar.imgPostMedia.transitionName = transitionName
                with (holder){
                    // The options bundle goes with the intent, so the launched activity can match
                    // its shared element by the same transitionName.
                    activityContext.startActivity(FullScreenChatMediaActivity.createIntent(activityContext,item as ChatMessage,transitionName)
                            ,ActivityOptionsCompat.makeSceneTransitionAnimation(activityContext,binding.surfaceArtAvatar.imgPostMedia,binding.surfaceArtAvatar.imgPostMedia.transitionName).toBundle())

                }
            }
            // Same flow as case 6, but the holder exposes activity, not activityContext, and the
            // shared view is binding.imgMedia.
            7->{
                val holder = receiver as MySingleImageMessageViewHolder
                // For a holder at adapter position 3 this gives
                // "full_screen_chat_media_transition_name_3"; an unbound holder reports
                // RecyclerView.NO_POSITION, giving the suffix "-1".
                val transitionName = "full_screen_chat_media_transition_name_${holder.bindingAdapterPosition}"
                holder.binding.imgMedia.transitionName = transitionName
                with(holder){
                    activity.startActivity(
                        FullScreenChatMediaActivity.createIntent(activity,item as ChatMessage,transitionName )
                        ,ActivityOptionsCompat.makeSceneTransitionAnimation(activity,binding.imgMedia,binding.imgMedia.transitionName).toBundle())
                }
            }
            // Same as case 5, except the item must be the other-user variant of the 3D object
            // holder.
            8->{
                val status=(receiver as ChatMessage).message?.contentData?.sharedContent?.postData?.quickPlayObject3dData?.unityRedirectionData
                NostraRedirectionManager.openUnity((item as OtherShareQuickPlay3dObjectViewHolder).binding.root.context,null, ObjectSerializer.serialize(UnityRedirectionData.serializer().nullable,
                    status))
            }
            // Same as case 6 for the other-user holder, whose shared view sits under
            // sharePostSurfaceArtAvatar instead of surfaceArtAvatar.
            9->{
                val holder = receiver as OtherShareSurfaceArtAvatarViewHolder
                val transitionName = "full_screen_chat_media_transition_name_${holder.bindingAdapterPosition}"
                holder.binding.sharePostSurfaceArtAvatar.imgPostMedia.transitionName = transitionName
                with (holder){
                    activityContext.startActivity(FullScreenChatMediaActivity.createIntent(activityContext,item as ChatMessage,transitionName)
                        ,ActivityOptionsCompat.makeSceneTransitionAnimation(activityContext,binding.sharePostSurfaceArtAvatar.imgPostMedia,binding.sharePostSurfaceArtAvatar.imgPostMedia.transitionName).toBundle())

                }

            }
            // Mirrors case 7 for the other-user single-image holder.
            10->{
                val holder = receiver as OtherSingleImageMessageViewHolder
                val transitionName = "full_screen_chat_media_transition_name_${holder.bindingAdapterPosition}"
                holder.binding.imgMedia.transitionName = transitionName
                with(holder){
                    activity.startActivity(
                        FullScreenChatMediaActivity.createIntent(activity,item as ChatMessage,transitionName )
                        ,ActivityOptionsCompat.makeSceneTransitionAnimation(activity,binding.imgMedia,binding.imgMedia.transitionName).toBundle())
                }
            }
            11->{ (receiver as GameDetailEventHandler).invoke(item as SurfaceArtAvatar) }
            12->{ (receiver as FullScreenChatMediaHandler).invoke(item as ChatMedia) }
            13->{ (receiver as ChatMediaSelectionHandler).invoke(item as ChatMessageMedia) }
            // Cases 13 and 14, like 12 and 15, run the same code; they differ only in which view
            // holder created the listener.
            14->{ (receiver as ChatMediaSelectionHandler).invoke(item as ChatMessageMedia) }
            15->{ (receiver as FullScreenChatMediaHandler).invoke(item as ChatMedia) }
            // A null activityPostId is passed on as an empty string, not skipped.
            16->{ (receiver as CallbackDispatcher).invoke((item as ProfileActivityData).activityPostId?:"") }
            17->{ (receiver as ParticipantActionHandler).invoke(item as ChatParticipant) }
            // Unlike case 17, only the user id is passed, with null replaced by an empty string
            // through orEmpty.
            18->{ (receiver as ParticipantActionHandler).invoke((item as ChatParticipant).nostraUserId.orEmpty()) }
            19->{ (receiver as SuggestedFriendAction).invoke((item as SuggestedFriend).nostraUserId) }
            // Cases 20, 21, 22 and 24 pass the whole asset or game object to the dispatcher; only
            // the item's type differs.
            20->{ (receiver as CallbackDispatcher).invoke(item as QuickPlayAsset) }
            21->{ (receiver as CallbackDispatcher).invoke(item as QuickPlayGame) }
            22->{ (receiver as CallbackDispatcher).invoke(item as QuickPlayGame) }
            // item is expected to be a section's map entry (title to its games), which goes to
            // onExploreMoreClicked as a whole.
            23->{ (receiver as QuickPlaySectionsAdapter).onExploreMoreClicked.invoke(item as Map.Entry<String, List<QuickPlayGame>>) }
            // Same call as cases 21 and 22 on a QuickPlayGame.
            24->{ (receiver as CallbackDispatcher).invoke(item as QuickPlayGame) }
            // The roles flip here: receiver is the profile and item is the handler. The handler
            // gets only the user id string and is not called when userId is null.
            25->{ (receiver as UserProfile).userId?.run { (item as BlockedUsersClickHandler).invoke(this) } }
            // It has the same null guard as case 25, but the handler gets the whole UserProfile,
            // since run's receiver here is the profile itself.
            26->{ (receiver as UserProfile).takeIf { it.userId != null }?.run { (item as BlockedUsersClickHandler).invoke(this) } }
            // Cases 27 and 28 pass a menu item to the dispatcher; 27 expects a profile menu item
            // and 28 a chat messaging menu item.
            27->{ (receiver as UiCallbackDispatcher).invoke(item as ProfileMenuItem) }
            28->{ (receiver as UiCallbackDispatcher).invoke(item as ChatMessagingMenuItem) }
            else-> {
                (receiver as ResultSupplier).invoke()
                // It runs for any caseId outside 0 to 28, negatives included. The supplier runs
                // before the event is tracked, and uppercase with Locale.ROOT makes the message
                // type's casing independent of the device locale; a null type is sent as a null
                // property value.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                    eventName = "fullscreen_chat_media_text_see_more",
                    properties = mapOf("screen_name" to "fullscreen_chat_media",
                        "message_id" to (item as Message).clientMessageId,
                        "message_type" to (item as Message).type?.uppercase(
                            Locale.ROOT
                        )
                    ))
            }
        }
    }
}
