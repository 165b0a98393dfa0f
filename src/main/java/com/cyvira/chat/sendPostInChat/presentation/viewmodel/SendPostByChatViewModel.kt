/*
 * Loads a community, a post or a page of share recommendations, and sends the chosen community,
 * post or avatar into one or more chat conversations. Each public method launches a coroutine in
 * viewModelScope and collects a Flow of Result from the repository. It turns Loading, Success and
 * Error into copies of the single SendPostRecommendationsUiState held in mutableUiState. The send
 * methods rely on state filled earlier: sendCommunityToChat needs fetchSendCommunityDetails to
 * have stored a community, and sendPostToChat needs fetchSendPostDetails to have stored
 * postDetails. Recommendations are paged: each successful page is added to loadedRecommendations,
 * its size goes into a channel, and the page number moves on only after a non-empty page.
 */
package com.cyvira.chat.sendPostInChat.presentation.viewmodel

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.cyvira.android.NostraApplication
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendation
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.model.SharedPostDetails
import com.cyvira.chat.sendPostInChat.data.model.SharedPostType
import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.presentation.viewmodel.BaseViewModel
import com.cyvira.community.data.model.post.PostType
import com.cyvira.network.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every method starts a new coroutine and a new collection of a repository Flow, so calling a
 * method twice runs two independent requests whose results both write into the same state.
 */
class SendPostByChatViewModel(
    private val sendPostByChatRepository: SendPostByChatRepositoryImpl,
) : BaseViewModel() {

    /** Chat list */
    val mutableChatList = MutableStateFlow<List<SendPostRecommendation>>(ArrayList())
    /**
     * Read-only view for observers; mutableChatList is itself public, so callers can still write
     * through it directly.
     */
    val chatList = mutableChatList.asStateFlow()

    /**
     * Every change goes through update with copy, so fields a branch does not name keep their
     * earlier values; the error flag is shared by the recommendation and join flows, and either
     * one can overwrite it.
     */
    val mutableUiState = MutableStateFlow(SendPostRecommendationsUiState())
    val uiState = mutableUiState.asStateFlow()

    /** Recommendations */
    // Each page's size is delivered once, even when two pages are the same size.
    private val mutableRecommendationCount = Channel<Int>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each element to only one collector, so if two collectors are active they
     * split the page sizes between them instead of each seeing all of them.
     */
    val recommendationCount = mutableRecommendationCount.receiveAsFlow()
    /**
     * Holds the recommendations from all successful pages in arrival order; a collector of
     * recommendationCount can use the latest size to find which tail of this list is new.
     */
    val loadedRecommendations = arrayListOf<SendPostRecommendation>()
    /**
     * One-based page number sent to the repository; it stays put after an empty page, so later
     * calls ask for that same page again.
     */
    var recommendationPage = 1

    fun fetchSendCommunityDetails(communityId: String) {
        viewModelScope.launch {
            // Only Success changes state; Loading and Error emissions are ignored here.
            sendPostByChatRepository.fetchSendCommunityDetails(communityId).collectLatest { result->
                if(result is Result.Success) {
                    // A Success with no inner data stores null and clears any community loaded
                    // before, which makes a later sendCommunityToChat return without sending.
                    mutableUiState.update { it.copy(community = result.data.data?.community) }
                }
            }
        }
    }

    fun fetchSendPostDetails(postId: String) {
        viewModelScope.launch {
            sendPostByChatRepository.fetchSendPostDetails(postId).collectLatest { result->
                if(result is Result.Success) {
                    // As with communities, a null post here erases earlier postDetails and makes
                    // sendPostToChat a no-op.
                    mutableUiState.update { it.copy(postDetails = result.data.data?.post) }
                }
            }
        }
    }

    fun fetchSendPostRecommendations() {
        viewModelScope.launch {
            // The page number is read when the repository is called, so two calls made before the
            // first success both ask for the same page and both append their results.
            sendPostByChatRepository.fetchSendPostRecommendations(recommendationPage).collectLatest { result->
                when(result) {
                    is Result.Success -> {
                        val recommendations = result.data.data?.recommendations
                        // A Success with a null list changes no state at all, so
                        // loadingRecommendations stays true if a Loading emission set it first.
                        if(recommendations != null) {
                            loadedRecommendations.addAll(recommendations)
                            // With an unlimited buffer, trySend does not fail for lack of space;
                            // sizes wait in the channel until something collects them.
                            mutableRecommendationCount.trySend(recommendations.size)
                            mutableUiState.update {
                                it.copy(
                                    recommendationsSize = recommendations.size,
                                    loadingRecommendations = false,
                                    error = false
                                )
                            }
                            // Example: page 1 returns 20 items, so the next call asks for page 2;
                            // if page 2 returns 0 items, the page stays at 2.
                            if(recommendations.isNotEmpty()) recommendationPage++

                        }
                    }
                    is Result.Error -> {
                        // Clears the loading flag so the UI stops its spinner while showing the
                        // shared error flag.
                        mutableUiState.update { it.copy(loadingRecommendations = false, error = true) }
                    }
                    is Result.Loading -> {
                        mutableUiState.update { it.copy(loadingRecommendations = true, error = false) }
                    }
                }
            }
        }
    }

    fun joinCommunity(communityId: String) {
        viewModelScope.launch {
            // The three join fields are always written together, so after each emission only one
            // of success, loading or error is true.
            sendPostByChatRepository.joinCommunity(communityId).collectLatest { result->
                when(result) {
                    is Result.Success -> {
                        mutableUiState.update {
                            it.copy(joinCommunitySuccess = true, joinCommunityLoading = false, error = false)
                        }
                    }
                    is Result.Error -> {
                        mutableUiState.update {
                            it.copy(joinCommunitySuccess = false, joinCommunityLoading = false, error = true)
                        }
                    }
                    is Result.Loading -> {
                        mutableUiState.update {
                            it.copy(joinCommunitySuccess = false, joinCommunityLoading = true, error = false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both lists are handed to the repository unchanged; this method does not check whether they
     * are empty or the same length.
     */
    fun sendCommunityToChat(
        conversationIdList: ArrayList<String>,
        participantIdList: ArrayList<String>
    ) {
        // Reads the state snapshot at call time. If fetchSendCommunityDetails has not yet
        // succeeded, the call is skipped and nothing is sent.
        val communityDetails = uiState.value.community ?: return
        viewModelScope.launch {
            communityDetails.let {
                // Sends the community snapshot captured before launch, even if the state changes
                // while the request runs.
                sendPostByChatRepository.sendCommunityInChat(it, conversationIdList, participantIdList)
                    .collectLatest { result->
                        when(result) {
                            is Result.Success -> {
                                // The Toast uses the application object as its context, so it can
                                // be shown without a reference to any screen.
                                Toast.makeText(
                                    NostraAppProvider.getApp() as NostraApplication,
                                    "Msg Sent Successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Each send branch sets all three sendMessage flags, so at any
                                // point at most one of loader, success and error is true.
                                mutableUiState.update {
                                    it.copy(
                                        sendMessageLoader = false,
                                        sendMessageSuccess = true,
                                        sendMessageError = false
                                    )
                                }
                            }
                            is Result.Error -> {
                                Toast.makeText(
                                    NostraAppProvider.getApp() as NostraApplication,
                                    "Failed to send!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The failure Toast and the error flag are both produced here; the
                                // error flag stays true until the next Loading or Success of a
                                // send.
                                mutableUiState.update {
                                    it.copy(
                                        sendMessageLoader = false,
                                        sendMessageSuccess = false,
                                        sendMessageError = true
                                    )
                                }
                            }
                            is Result.Loading -> {
                                mutableUiState.update {
                                    it.copy(
                                        sendMessageLoader = true,
                                        sendMessageSuccess = false,
                                        sendMessageError = false
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    fun sendPostToChat(
        conversationIdList: ArrayList<String>,
        participantIdList: ArrayList<String>
    ) {
        // As with communities, a missing postDetails skips the send.
        val postDetails = uiState.value.postDetails ?: return
        // The message type is built from the post type, e.g. a postType of POST_IMAGE gives
        // "SHARE_POST_IMAGE"; a text post is shared as SharedPostType's POST_TEXT_ONLY, the name the
        // chat reads. A null postType gives "SHARE_null".
        val sharedType = if (postDetails.postType == PostType.POST_TEXT.name) SharedPostType.POST_TEXT_ONLY.name else postDetails.postType
        val type = "SHARE_$sharedType"
        viewModelScope.launch {
            // The computed type goes in as the last argument, next to the post itself and the
            // target lists.
            sendPostByChatRepository.sendPostInChat(postDetails, conversationIdList, participantIdList,type)
                .collectLatest { result->
                    when(result) {
                        is Result.Success -> {
                            Toast.makeText(
                                NostraAppProvider.getApp() as NostraApplication,
                                "Msg Sent Successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                            mutableUiState.update {
                                it.copy(
                                    sendMessageLoader = false,
                                    sendMessageSuccess = true,
                                    sendMessageError = false
                                )
                            }
                        }
                        is Result.Error -> {
                            Toast.makeText(
                                NostraAppProvider.getApp() as NostraApplication,
                                "Failed to send!",
                                Toast.LENGTH_SHORT
                            ).show()
                            mutableUiState.update {
                                it.copy(
                                    sendMessageLoader = false,
                                    sendMessageSuccess = false,
                                    sendMessageError = true
                                )
                            }
                        }
                        is Result.Loading -> {
                            mutableUiState.update {
                                it.copy(
                                    sendMessageLoader = true,
                                    sendMessageSuccess = false,
                                    sendMessageError = false
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Unlike the other two send methods, this one starts its coroutine before checking for an
     * avatar, so a call launches a coroutine even when nothing is sent.
     */
    fun sendSurfaceArtAvatarToChat(
        conversationIdList: ArrayList<String>,
        participantIdList: ArrayList<String>
    ) {
        viewModelScope.launch {
            // Like the other send methods, this one returns without sending or touching state
            // when no avatar is present. The value is read inside the coroutine, not at call time.
            val surfaceArtAvatarDetails = uiState.value.surfaceArtAvatar ?: return@launch
            // Named arguments pin each list to its parameter, since both lists have the same type
            // and swapping them would still compile.
            sendPostByChatRepository.sendSurfaceArtAvatarInChat(
                surfaceArtAvatar = surfaceArtAvatarDetails,
                conversationIdList = conversationIdList,
                participantIdList = participantIdList
            ).collectLatest { result->
                when(result) {
                    is Result.Success -> {
                        Toast.makeText(
                            NostraAppProvider.getApp() as NostraApplication,
                            "Msg Sent Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                        mutableUiState.update {
                            it.copy(
                                sendMessageLoader = false,
                                sendMessageSuccess = true,
                                sendMessageError = false
                            )
                        }
                    }
                    is Result.Error -> {
                        Toast.makeText(
                            NostraAppProvider.getApp() as NostraApplication,
                            "Failed to send!",
                            Toast.LENGTH_SHORT
                        ).show()
                        mutableUiState.update {
                            it.copy(
                                sendMessageLoader = false,
                                sendMessageSuccess = false,
                                sendMessageError = true
                            )
                        }
                    }
                    is Result.Loading -> {
                        // The Loading branch only raises the loader and clears the earlier
                        // outcome; the success or failure Toast appears only when the repository
                        // emits a final result.
                        mutableUiState.update {
                            it.copy(
                                sendMessageLoader = true,
                                sendMessageSuccess = false,
                                sendMessageError = false
                            )
                        }
                    }
                }
            }
        }
    }

}
