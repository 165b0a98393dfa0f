/*
 * Handles the chat screen's clicks, with one branch per actionIndex set at construction: media
 * picking, stickers, back navigation, conversation details, unblocking, the profile overflow menu,
 * and by default sending the typed text. The send path reads the text box, checks the view model's
 * screenData and connectivity, and reports failures by updating errorModelState. It builds a TEXT
 * request with a fresh client message id and the corrected time. With no conversationId it stores
 * the request as pendingRequest and calls initConversation for the opponent; otherwise it enqueues
 * the request.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.cyvira.chat.presentation.conversation.models.ChatMessagingErrorModel
import com.cyvira.chat.repo.models.SendChatMessageRequest
import com.cyvira.chat.repo.models.SendMessageContentData
import com.cyvira.chat.repo.models.SendMessageData
import com.cyvira.chat.repo.models.SendTextMessageContent
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.sticker.presentation.StickersBottomSheetFragment
import com.cyvira.common.utils.networkutils.NostraInternetConnectivityManager
import com.cyvira.common.utils.time.NostraTimeManager
import kotlinx.coroutines.flow.update
import java.util.UUID

/**
 * One instance is created per clickable view, each bound to a fixed actionIndex.
 */
class ChatMessagingClickListener(
    val activity: ChatMessagingActivity,
    val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (actionIndex) {
                // The picker is limited to images and videos; its result goes to whatever
                // mediaPickerLauncher was registered with.
                0 -> mediaPickerLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageAndVideo
                    )
                )

                1 -> StickersBottomSheetFragment().let {
                    it.show(
                        supportFragmentManager,
                        it.tag
                    )
                }

                2 -> onBackPressedDispatcher.onBackPressed()
                // Indexes 3 and 4 run the same action, so two different views can open
                // conversation details.
                3 -> openConversationDetails()
                4 -> openConversationDetails()
                5 -> viewModel.unblockUser()
                6 -> {
                    // Only blocking is offered, so the popup holds a single item.
                    val menuItems = listOf(
                        ChatMessagingAction.BLOCK_PROFILE,
                    )
                    // Branch 0 of ChatMessagingActionHandler casts its argument to
                    // ChatMessagingAction, which is what valueOf produces below.
                    val profileAction = ChatMessagingActionHandler(this, 0)
                    // v must be non-null because the popup is anchored to it; showAsDropDown
                    // places it below v, shifted 300 px left, aligned to the end edge, and nothing
                    // shows if popupWindow is null.
                    ChatMessagingPopupMenu(v!!,
                        ArrayList(menuItems.map {
                            // Each action maps to the menu item with the same name, and
                            // valueOf(item.name) relies on that match to turn the picked item back
                            // into an action.
                            when (it) {
                                ChatMessagingAction.SHARE_PROFILE -> ChatMessagingMenuItem.SHARE_PROFILE
                                ChatMessagingAction.REPORT_PROFILE -> ChatMessagingMenuItem.REPORT_PROFILE
                                ChatMessagingAction.BLOCK_PROFILE -> ChatMessagingMenuItem.BLOCK_PROFILE
                            }
                        }),
                        // Maps the picked menu item back to its profile action.
                        { item: ChatMessagingMenuItem ->
                            profileAction(ChatMessagingAction.valueOf(item.name))
                        }
                    ).popupWindow?.showAsDropDown(v, -300, 0, Gravity.END)
                }

                else -> {
                    val messageText = binding.editTxtBox.text.toString()
                    // TextUtils.isEmpty only rejects a zero-length string, so text made only of
                    // spaces is still sent.
                    if (!TextUtils.isEmpty(messageText)) {
                        with(viewModel) {
                            val screenData = this.screenData
                            val errorModelState = this.errorModelState
                            if (screenData == null) {
                                errorModelState.update {
                                    ChatMessagingErrorModel("Something went wrong!")
                                }
                            } else {
                                // Offline, the send stops with an error and the typed text stays
                                // in the box.
                                if (!NostraInternetConnectivityManager.isInternetAvailable()) {
                                    errorModelState.update {
                                        ChatMessagingErrorModel("Please check your internet connection!")
                                    }
                                } else {
                                    // clientMessageId is a new random UUID on every tap, so
                                    // sending the same text twice gives two distinct requests.
                                    val request = SendChatMessageRequest(
                                        conversationId = conversationId,
                                        clientMessageId = UUID.randomUUID().toString(),
                                        clientTimeStamp = NostraTimeManager.getCorrectedTimeMillis(),
                                        sendMessageData = SendMessageData(
                                            type = "TEXT",
                                            contentData = SendMessageContentData(
                                            sendTextMessageContent = SendTextMessageContent(message = messageText)
                                            )
                                        )
                                    )
                                    // Without a conversation id the request cannot be enqueued
                                    // yet; it is held in pendingRequest while a conversation is
                                    // created.
                                    if (conversationId.isNullOrEmpty()) {
                                        NostraLogger.log(
                                            TAG,
                                            "ConversationId is null or empty; creating new conversation!"
                                        )
                                        val userId =
                                            screenData?.individualOpponent?.userId
                                        val screenDataInitialized = screenData != null
                                        val conversationTypeIsIndividual =
                                            screenData?.conversationType == ConversationType.INDIVIDUAL
                                        val opponentDataInitialized =
                                            screenData?.individualOpponent != null
                                        val userIdIsCorrect =
                                            !userId.isNullOrEmpty()
                                        // Only an individual conversation with a known, non-empty
                                        // opponent user id can be created from here; any other
                                        // case reports an error.
                                        if (screenDataInitialized &&
                                            conversationTypeIsIndividual &&
                                            opponentDataInitialized &&
                                            userIdIsCorrect
                                        ) {
                                            pendingRequest = request
                                            // userIdIsCorrect has already checked that this id is
                                            // non-empty before the !! is reached.
                                            initConversation(
                                                screenData?.individualOpponent?.userId!!
                                            )
                                        } else {
                                            errorModelState.update {
                                                ChatMessagingErrorModel("Something went wrong!")
                                            }
                                            // Returning here skips the clear below, so the user
                                            // keeps the unsent text.
                                            return
                                        }
                                    } else {
                                        enqueueChatMessage(request)
                                    }
                                    // The box is cleared on both the enqueue and the
                                    // pending-request paths.
                                    binding.editTxtBox.text?.clear()
                                }
                            }
                        }
                    } else {
                        // With an empty box nothing is sent and only an error is shown.
                        showError("Enter you message!")
                    }
                }
            }
        }
    }
}
