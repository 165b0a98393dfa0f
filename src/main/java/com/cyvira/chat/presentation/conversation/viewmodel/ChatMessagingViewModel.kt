/*
 * Drives one chat screen: it obtains or receives a conversation id, loads the conversation
 * details, pages older history from the API and appends realtime messages, all into
 * messageDataHolder, and reports progress through StateFlows. A typical path is initConversation,
 * which stores conversationId and calls fetchConversationDetails(true). After the details pass
 * validation, that call publishes them, requests the next history page, starts the realtime
 * listener and queues any pendingRequest. Most entry points need conversationId set first:
 * fetchConversationDetails returns silently without it, while enqueueChatMessage and
 * fetchNextChatHistoryPageFromApi post an error instead. loadingState and errorModelState are
 * shared by every repository call, so the latest emission from any call decides what the screen
 * shows.
 */
package com.cyvira.chat.presentation.conversation.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.cyvira.chat.presentation.conversation.models.ConversationDetailsData
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.chat.conversationlist.data.repository.ConversationRepositoryImpl
import com.cyvira.chat.presentation.conversation.models.ChatLoadingState
import com.cyvira.chat.presentation.conversation.models.ChatMessagingErrorModel
import com.cyvira.chat.presentation.conversation.models.InviteState
import com.cyvira.chat.presentation.viewmodel.ChatMessageDataHolder
import com.cyvira.chat.repo.SendChatMessagesQueueManager
import com.cyvira.chat.repo.SendMessageRepoImpl
import com.cyvira.chat.repo.models.InitiateChatRequest
import com.cyvira.chat.repo.models.InitiateChatResponse
import com.cyvira.chat.repo.models.SendChatMessageRequest
import com.cyvira.chat.repo.realtimeConversation.FirebaseRealTimeNewMessagesChatSource
import com.cyvira.chat.repo.realtimeConversation.IChatSourceListener
import com.cyvira.common.NostraLogger
import com.cyvira.common.block.BlockUserRepositoryImpl
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.common.user.model.UserStatus
import com.cyvira.common.utils.time.NostraTimeManager
import com.cyvira.chat.models.ChatMessage
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The four dependencies are normally built by Factory below, which creates new instances for each
 * view model.
 */
class ChatMessagingViewModel(
    val chatSource: FirebaseRealTimeNewMessagesChatSource,
    private val conversationRepository: ConversationRepositoryImpl,
    private val sendMessageRepository: SendMessageRepoImpl,
    private val blockUserRepository: BlockUserRepositoryImpl
) : BaseViewModel() {

    val TAG = "ChatMessagingViewModel"
    /**
     * Holds the conversation details and the message list: history pages are added at the front
     * and realtime messages at the end.
     */
    val messageDataHolder = ChatMessageDataHolder()
    var screenData: ChatMessagingScreenData? = null
    /**
     * Wraps the same sendMessageRepository that initConversation uses; enqueueChatMessage is the
     * only caller shown.
     */
    private val sendMessagesQueueManager = SendChatMessagesQueueManager(sendMessageRepository)
    /**
     * Read by fetchConversationDetails(true), which stamps it with conversationId before queueing
     * it.
     */
    var pendingRequest: SendChatMessageRequest? = null

    // Initiated conversation
    var conversationId: String? = null

    // Paging data
    var pageNumber = 1
    /**
     * Set once a history page returns fewer than 20 messages and never reset here, so every later
     * history fetch returns early.
     */
    var hasReachedHistoryEnd = false
    /**
     * Guards against overlapping history fetches, for example two quick scroll triggers; it stays
     * true until the repository flow completes.
     */
    private var isFetchingHistory = false
    private val initiateChatState: MutableStateFlow<InitiateChatResponse> =
        MutableStateFlow(InitiateChatResponse())
    val initiateChatStateFlow: StateFlow<InitiateChatResponse> = initiateChatState.asStateFlow()

    // Conversation details state
    val errorModelState = MutableStateFlow<ChatMessagingErrorModel?>(null)
    /**
     * Receives errors from the realtime listener, failed repository calls and missing
     * conversationId or required detail fields.
     */
    val errorModelStateFlow: StateFlow<ChatMessagingErrorModel?> = errorModelState.asStateFlow()

    /**
     * Set to true on each Result.Loading and back to false on success or error by whichever
     * repository call emitted last.
     */
    private val loadingState = MutableStateFlow(ChatLoadingState(false))
    val loadingStateFlow: StateFlow<ChatLoadingState> = loadingState.asStateFlow()

    /**
     * Becomes true the first time details pass validation; nothing here sets it back to false.
     */
    private val isConversationLoaded = MutableStateFlow(false)
    val isConversationLoadedFlow: StateFlow<Boolean> = isConversationLoaded.asStateFlow()

    // Counts the loads of the conversation details, so every (re)load rebinds the screen.
    private val detailsLoadCount = MutableStateFlow(0)
    /**
     * A StateFlow skips an update that equals its current value, so a boolean would not emit again
     * on reload; the counter goes 0 to 1 on the first load and 1 to 2 on the reload after
     * unblockUser.
     */
    val detailsLoaded: StateFlow<Int> = detailsLoadCount.asStateFlow()

    /** The loaded conversation details; null until they load. */
    val conversationDetails: ConversationDetailsData?
        get() = messageDataHolder.getConversationData()

    /** The title shown on the screen: the group or the other user's name. */
    val title: String
        get() = getConversationName()

    // JVM name differs from getConversationName() below, which Java callers reach.
    @get:JvmName("conversationNameValue")
    val conversationName: String
        get() = getConversationName()

    /**
     * Without the rename, this getter's JVM signature would be getOtherUserId() and clash with the
     * function of that name below.
     */
    @get:JvmName("otherUserIdValue")
    val otherUserId: String
        get() = getOtherUserId()

    /** The other user's status as seen by the current user (active, blocked, blocked by me). */
    val currentUserStatus: UserStatus
        get() = getUserStatus()

    /**
     * Starts with an empty media list and no text; the screen's observers read it through
     * mediaStateFlow.
     */
    val mediaState: MutableStateFlow<NewChatMsgMediaState> = MutableStateFlow(
        NewChatMsgMediaState(
            mediaList = listOf(), msgText = null
        )
    )
    val mediaStateFlow: StateFlow<NewChatMsgMediaState> = mediaState.asStateFlow()

    /**
     * Starts with no inviter and NO_ACTION; replaced from the details' inviteMeta on every
     * successful details load.
     */
    private val inviteState: MutableStateFlow<ChatInviteState> = MutableStateFlow(
        ChatInviteState(chatInviterId = null, inviteState = InviteState.NO_ACTION)
    )
    val inviteStateFlow: StateFlow<ChatInviteState> = inviteState.asStateFlow()

    init {
        // Runs when the view model is created, before fetchConversationDetails can call
        // startListen.
        chatSource.initScope()
    }

    /**
     * Only added messages reach the message list; changed and removed messages are logged, and
     * errors are published as error models.
     */
    private val chatSourceListener = object : IChatSourceListener {
        override fun chatMessageAdded(chatMessage: ChatMessage) {

            NostraLogger.log(
                TAG,
                "chatMessageAdded: ${chatMessage.message?.contentData?.text?.message}"
            )

            NostraLogger.log(
                TAG,
                "chatMessageAdded: ${chatMessage.message?.contentData?.sticker?.stickerData}"
            )

            // The append is posted to the main dispatcher, so the holder changes on the main
            // thread whichever thread delivers the callback.
            viewModelScope.launch(Dispatchers.Main) {
                messageDataHolder.addMessageToLast(chatMessage)
            }
        }

        override fun chatMessageChanged(chatMessage: ChatMessage) {
            NostraLogger.log(
                TAG,
                "chatMessageChanged: ${chatMessage.message?.contentData?.text?.message}"
            )
        }

        override fun chatMessageRemoved(chatMessage: ChatMessage) {
            NostraLogger.log(
                TAG,
                "chatMessageRemoved: ${chatMessage.message?.contentData?.text?.message}"
            )
        }

        override fun onError(error: String) {
            errorModelState.value = ChatMessagingErrorModel(error)
        }
    }

    // region: interfaces

    fun fetchConversationDetails(sendPendingRequest: Boolean = false) {
        // Each Loading, Success or Error result from the details flow updates loading and error
        // state; a valid Success then runs the whole setup sequence below.
        viewModelScope.launch {
            // Returns without posting an error, unlike the other methods that need conversationId.
            if (TextUtils.isEmpty(conversationId)) {
                return@launch
            }

            conversationRepository.getConversationDetails(conversationId!!).collectLatest { result ->
                if (result is Result.Success) {
                    val chatConversationDetails = result.data

                    // Each of the three checks rejects the details: a null participantsList gives
                    // null size, which falls back to 0 and fails the "> 0" test.
                    if (TextUtils.isEmpty(chatConversationDetails.data?.conversationType)
                        || TextUtils.isEmpty(chatConversationDetails.data?.currentUserChatId)
                        || (chatConversationDetails.data?.participantsList?.size
                            ?: 0) <= 0
                    ) {
                        errorModelState.value =
                            ChatMessagingErrorModel("Something went wrong!")
                        NostraLogger.error(
                            TAG,
                            "Required data not found in conversation-details API!"
                        )
                    } else {
                        // Details are stored before the flags change, so an observer reacting to
                        // isConversationLoaded or detailsLoaded reads the new data.
                        messageDataHolder.setConversationDetailsData(chatConversationDetails)
                        loadingState.value = ChatLoadingState(false)
                        isConversationLoaded.value = true
                        detailsLoadCount.value += 1
                        // On a reload, pageNumber keeps its value and the end and fetching flags
                        // still apply, so page 1 is not requested again.
                        fetchNextChatHistoryPageFromApi()
                        // startListen runs on every successful load, including each reload after
                        // unblockUser.
                        if (!TextUtils.isEmpty(conversationId)) {
                            chatSource.startListen(conversationId!!, chatSourceListener)
                        } else {
                            NostraLogger.log(
                                TAG, "Can not start listen to real time since " +
                                        "no conversationId available"
                            )
                        }

                        // Stamps the request with the id obtained before it is queued; a plain
                        // reload passes false and queues nothing.
                        if (sendPendingRequest && pendingRequest != null) {
                            pendingRequest!!.conversationId = conversationId
                            enqueueChatMessage(pendingRequest!!)
                        }

                        // Either field is null when the details carry no inviteMeta.
                        viewModelScope.launch {
                            inviteState.value = ChatInviteState(
                                chatConversationDetails.data?.inviteMeta?.inviterChatId,
                                chatConversationDetails.data?.inviteMeta?.inviteState
                            )
                        }
                    }

                } else if (result is Result.Error) {
                    // Clears loading, which a previous Loading result may have turned on, before
                    // the error is shown.
                    loadingState.value = ChatLoadingState(false)
                    errorModelState.value =
                        ChatMessagingErrorModel(result.error?.message)
                } else if (result is Result.Loading) {
                    loadingState.value = ChatLoadingState(true)
                }
            }
        }
    }

    /**
     * The conversationId check runs inside the coroutine, so it sees the id's value when the
     * coroutine runs.
     */
    fun enqueueChatMessage(request: SendChatMessageRequest) {
        viewModelScope.launch {

            if (TextUtils.isEmpty(conversationId)) {
                errorModelState.value =
                    ChatMessagingErrorModel("Something went wrong!")
                return@launch
            }

            sendMessagesQueueManager.addMessageToQueue(request)
        }
    }

    /**
     * Pages advance only on non-empty results. For example, page 1 returns 20 messages, so
     * pageNumber becomes 2. Page 2 then returns 7, so pageNumber becomes 3 and
     * hasReachedHistoryEnd is set. An empty page leaves pageNumber unchanged and also ends the
     * history.
     */
    fun fetchNextChatHistoryPageFromApi() {
        viewModelScope.launch {

            if (TextUtils.isEmpty(conversationId)) {
                errorModelState.value =
                    ChatMessagingErrorModel("Something went wrong!")
                return@launch
            }

            if (hasReachedHistoryEnd || isFetchingHistory) {
                return@launch
            }
            // Set after both early returns, so a rejected call leaves the flag as it was.
            isFetchingHistory = true

            NostraLogger.log(TAG, "Fetching next page, page number: $pageNumber")

            conversationRepository.getChatHistory(pageNumber, conversationId!!).collectLatest { result ->
                if (result is Result.Success) {
                    loadingState.value = ChatLoadingState(false)
                    val listOfFetchedChatMessages = result.data.data.messages.map {
                        ChatMessage(it)
                    }

                    if (listOfFetchedChatMessages.isNotEmpty()) {
                        // Fetched pages are older than what is shown, so they go in front of the
                        // current list.
                        messageDataHolder.addMessagesToFirst(listOfFetchedChatMessages)
                        pageNumber += 1
                    }

                    if (listOfFetchedChatMessages.size < 20) { // paginate items are less than 20 then definitely end is reached
                        hasReachedHistoryEnd = true
                    }
                } else if (result is Result.Error) {
                    loadingState.value = ChatLoadingState(false)
                    errorModelState.value =
                        ChatMessagingErrorModel(result.error?.message)
                } else if (result is Result.Loading) {
                    loadingState.value = ChatLoadingState(true)
                }
            }
            // Reached only after the repository flow finishes collecting, so no second fetch
            // starts while one is emitting.
            isFetchingHistory = false
        }
    }

    /** Loads the next older page of the history (the list asks when scrolled near its top). */
    fun loadMoreMessages() {
        fetchNextChatHistoryPageFromApi()
    }

    /**
     * Both receiver getters delegate to the conversation helpers below.
     */
    fun getReceiverName(): String = getConversationName()

    fun getReceiverId(): String = getOtherUserId()

    /**
     * The type is matched against GROUP.name ignoring case, so "group" also selects groupDetails.
     * A null type, or no details at all, takes the individual branch, and a missing name becomes
     * "".
     */
    fun getConversationName(): String {
        val conversationData = messageDataHolder.getConversationData()
        return if (conversationData?.conversationType.equals(
                ConversationType.GROUP.name,
                true
            )
        ) {
            conversationData?.groupDetails?.conversationName
        } else {
            conversationData?.individualDetails?.conversationName
        } ?: ""
    }

    /**
     * Reads individualDetails only and gives "" when it is absent or before the details load.
     */
    fun getOtherUserId(): String {
        return messageDataHolder.getConversationData()?.individualDetails?.profileRedirectionUserId ?: ""
    }

    /**
     * Reports ACTIVE until details load or when they carry no status.
     */
    fun getUserStatus(): UserStatus {
        return messageDataHolder.getConversationData()?.userStatus ?: UserStatus.ACTIVE
    }

    fun initConversation(otherUserId: String) {
        viewModelScope.launch {
            // The request pairs the other user's id with the corrected clock time from
            // NostraTimeManager.
            val request =
                InitiateChatRequest(otherUserId, NostraTimeManager.getCorrectedTimeMillis())
            sendMessageRepository.initiateChatConversation(request).collectLatest { result ->
                if (result is Result.Loading) {
                    loadingState.value = ChatLoadingState(true)
                } else if (result is Result.Success) {
                    loadingState.value = ChatLoadingState(false)
                    val response = result.data

                    // Success needs both the "NOSTRA_OK" status and a non-empty conversationId;
                    // otherwise the response's message is shown as the error.
                    if (response.status == "NOSTRA_OK" && !TextUtils.isEmpty(response.data?.conversationId)) {
                        // store conversationId
                        conversationId = response.data?.conversationId
                        NostraLogger.log(TAG, "Conversation Created: $conversationId")
                        // Passes true so a request held in pendingRequest is sent once the details
                        // load.
                        fetchConversationDetails(true)
                    } else {
                        errorModelState.value =
                            ChatMessagingErrorModel(response.message)
                    }
                } else if (result is Result.Error) {
                    loadingState.value = ChatLoadingState(false)
                    errorModelState.value =
                        ChatMessagingErrorModel(result.error?.message)
                }
            }
        }
    }

    fun unblockUser() {
        viewModelScope.launch {
            // Returns silently when the details are not loaded or have no individualDetails user
            // id.
            val otherUserId =
                messageDataHolder.getConversationData()?.individualDetails?.profileRedirectionUserId ?: return@launch
            blockUserRepository.unblockUser(otherUserId)
                .collectLatest { result ->
                    if (result is Result.Success) {
                        // Reloads the details to pick up the new status; that load's results drive
                        // loadingState from here on.
                        fetchConversationDetails(false)
                    } else if (result == Result.Loading) {
                        loadingState.value = ChatLoadingState(isLoading = true)
                    } else if (result is Result.Error) {
                        errorModelState.value =
                            ChatMessagingErrorModel(result.error?.message ?: "Something went wrong!")
                        loadingState.value = ChatLoadingState(false)
                    }
                }

        }
    }

    /**
     * The realtime listener is stopped before the base class clears the view model.
     */
    override fun onCleared() {
        chatSource.stopListeningForMessages()
        super.onCleared()
    }

    // endregion: interfaces

    companion object {
        /**
         * Each create builds new dependencies, with one NetworkRequestHandler shared by the
         * conversation and block repositories, and hands them to ChatMessagingViewModelFactory.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val networkRequestHandler = NetworkRequestHandler()
                return ChatMessagingViewModelFactory(
                    FirebaseRealTimeNewMessagesChatSource(),
                    ConversationRepositoryImpl(networkRequestHandler),
                    SendMessageRepoImpl(),
                    BlockUserRepositoryImpl(networkRequestHandler)
                ).create(modelClass)
            }
        }
    }
}
