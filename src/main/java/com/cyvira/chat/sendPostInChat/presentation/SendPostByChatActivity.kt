/*
 * Shows the send-post screen and fills its view model from intent data. Each onStart decodes the
 * redirection extra and then the payload inside it. It asks the view model to fetch post and
 * community details for whichever ids are present, and it stores any avatar in the UI state. A
 * result from the activity launched with the recommendations request code is decoded from JSON and
 * replaces the view model's chat list.
 */
package com.cyvira.chat.sendPostInChat.presentation

import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostByChatViewModelFactory
import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.cyvira.chat.databinding.ActivitySendPostByChatBinding
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendation
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostByChatViewModel
import com.cyvira.common.data.chat.SendMsgInChatData
import com.cyvira.common.presentation.ui.NostraBaseActivity
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class SendPostByChatActivity : NostraBaseActivity() {

    /**
     * The view model is built lazily with a new repository and request handler, and the viewModels
     * delegate keeps it across configuration changes.
     */
    private val viewModel: SendPostByChatViewModel by viewModels {
        SendPostByChatViewModelFactory(SendPostByChatRepositoryImpl(NetworkRequestHandler()))
    }

    companion object {
        const val INITIAL_VALUE = 0
        private val TAG: String = SendPostByChatActivity::class.java.simpleName
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results with this request code and RESULT_OK are handled, and the decoded list
        // replaces the whole chat list rather than adding to it.
        if (requestCode == 180326 && resultCode == Activity.RESULT_OK) {
            val responseValue = data?.getStringExtra("SEND_POST_RECOMMENDATIONS").orEmpty()
            val sendPostRecList = Json.decodeFromString<List<SendPostRecommendation>>(responseValue)
            viewModel.mutableChatList.value = sendPostRecList
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sendPostBinding: ActivitySendPostByChatBinding = ActivitySendPostByChatBinding.inflate(layoutInflater)
        setContentView(sendPostBinding.root)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so post and community details are fetched again each time the
        // activity returns to the foreground.
        // The extra holds the redirection model; its data is the SendMsgInChatData JSON.
        val postContentIntent = intent.getStringExtra("redirectionDataKey").orEmpty()
        val postContent = Json.decodeFromString<SendMsgInChatData>(
            Json.decodeFromString<NostraRedirectionDataModel>(postContentIntent).data.orEmpty()
        )

        // The post and community fetches are independent, and each runs only when its id is
        // present.
        postContent.postId?.let {
            viewModel.fetchSendPostDetails(it)
        }


        postContent.communityId?.let {
            viewModel.fetchSendCommunityDetails(it)
        }

        // The avatar is written through an atomic update that copies the current UI state with
        // only this field changed.
        postContent.surfaceArtAvatar?.let {
            viewModel.mutableUiState.update { uiState ->
                uiState.copy(surfaceArtAvatar = it)
            }
        }

    }
}
