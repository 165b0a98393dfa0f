/*
 * Lets the user edit an existing post inside a Compose screen hosted by a view-binding layout. The
 * post comes from an intent extra and seeds the view model's pending thread and default-thread
 * lookup. Saving checks the text, media and selected group and thread. It then starts the upload,
 * logs an analytics event and finishes with a result. Changing community swaps a
 * ChangeCommunityFragmentV2 into the container layout. New selections come back through
 * onSelectedThreadChanged, which fetches the default thread again.
 */
package com.cyvira.community.create.presentation

import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.network.utils.ObjectSerializer
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.community.R
import com.cyvira.community.create.presentation.components.EditPostComposeScreen
import com.cyvira.community.create.presentation.viewmodel.EditPostViewModel
import com.cyvira.community.data.model.post.Post
import com.cyvira.community.databinding.ActivityEditPostBinding
import com.cyvira.community.presentation.ui.community.ChangeCommunityFragmentV2
import com.cyvira.community.presentation.ui.community.SelectedThreadChangeListener
import kotlinx.coroutines.flow.update

/**
 * Acting as a SelectedThreadChangeListener lets thread selection changes be routed back into the
 * view model's thread lookup.
 */
class EditPostActivity : NostraBaseActivity(), SelectedThreadChangeListener {
    private lateinit var binding: ActivityEditPostBinding

    /**
     * The provider's result is cast to a factory, so a factory of another type fails with a
     * ClassCastException the first time viewModel is read.
     */
    private val viewModel: EditPostViewModel by viewModels { ViewModelFactoryProvider(5).invoke() as ViewModelProvider.Factory }

    /**
     * This is read lazily from the intent once and then cached: the redirection model's data is
     * the post's JSON (NostraRedirectionManager.openEditPost). It is null when no post was passed.
     */
    private val post: Post? by lazy {
        // Decoding happens in two stages: first the redirection wrapper, then its data string as a
        // Post. A missing extra or null data gives null, but malformed JSON throws on first
        // access.
        intent.getStringExtra("redirectionDataKey")
            ?.let { ObjectSerializer.json.decodeFromString(NostraRedirectionDataModel.serializer(), it) }
            ?.data
            ?.let { ObjectSerializer.json.decodeFromString(Post.serializer(), it) }
    }

    companion object {
        private val TAG: String = EditPostActivity::class.java.simpleName

        // The result is OK unless a message is given, in which case it is CANCELED
        fun finishWithResult(
            activity: EditPostActivity,
            groupId: String? = null,
            threadId: String? = null,
            postText: String? = null,
            media: ArrayList<Uri>? = null,
            message: String? = null
        ) {
            activity.setResult(
                /* resultCode = */ if (message == null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                /* data = */
                Intent().apply {
                    // Only non-null arguments become extras, so the caller should treat a missing
                    // key as no value.
                    groupId?.let { putExtra("GROUP_ID", it) }
                    threadId?.let { putExtra("THREAD_ID", it) }
                    postText?.let { putExtra("POST_TEXT", it) }
                    media?.let { putExtra("MEDIA", it) }
                    message?.let { putExtra("MESSAGE", it) }
                }
            )
            // Calling setResult before finish ensures the result is attached when the activity
            // closes.
            activity.finish()
        }
    }

    override fun onSelectedThreadChanged(selectedThreadState: SelectedThreadState) {
        // The selected community wins and the current one is the fallback. For example, a null
        // selectedCommunityId with currentCommunityId "c1" fetches for "c1" with the selected
        // group and thread.
        viewModel.fetchDefaultThread(
            selectedThreadState.selectedCommunityId ?: selectedThreadState.currentCommunityId,
            selectedThreadState.selectedGroupId,
            selectedThreadState.selectedThreadId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.composeView.setContent {
            // Discard sets a message and so returns CANCELED. Save finishes with OK and the chosen
            // group, thread, text and media URIs right after startUpload returns.
            EditPostComposeScreen(
                modifier = Modifier,
                onDiscardPost = {
                    finishWithResult(activity = this, message = "Post Discarded")
                }, onSavePost = { editedPostText, reUploadMedia, originalMedia ->
                    // With the media unchanged only the text and thread are edited.
                    val isOnlyEditMode = reUploadMedia == originalMedia
                    val groupId = viewModel.selectedThreadFlow.value.group?.groupId
                    val threadId = viewModel.selectedThreadFlow.value
                        .thread?.threadId
                    if ((editedPostText.isBlank() && reUploadMedia.isEmpty()) || (groupId == null) || (threadId == null)) {
                        // Reached when the text is blank and there is no media, or when no group
                        // or thread is selected. For example, text "  " with an empty media list
                        // is rejected even when a thread is set.
                        NostraLogger.error("CreatePostRequest", "Invalid Post Creation Request")
                        Toast.makeText(this, R.string.generic_error_message, Toast.LENGTH_SHORT)
                            .show()
                        // This returns only from the save callback, so the activity stays open and
                        // the user can correct the input.
                        return@EditPostComposeScreen
                    }

                    val mediaUris: ArrayList<Uri> = ArrayList(reUploadMedia.map { it.uri })

                    viewModel.startUpload(
                        postId = post?.postId ?: "",
                        postText = editedPostText.trim(),
                        groupId = groupId,
                        threadId = threadId,
                        media = mediaUris,
                        isOnlyEditMode = isOnlyEditMode
                    )

                    NostraAnalyticsManager.amplitudeAnalytics
                        .trackEvent(
                            eventName = "post_updated",
                            properties = mapOf("user_id" to UserLoginStateManager.getUserId())
                        )

                    finishWithResult(
                        activity = this,
                        groupId = groupId,
                        threadId = threadId,
                        postText = editedPostText,
                        media = mediaUris
                    )
                }, onChangeCommunity = {
                    val selectedThreadState = viewModel.selectedThreadFlow.value
                    val communityId = selectedThreadState.community?.communityId
                    if (communityId != null) {
                        // The fragment replaces whatever occupies containerLayout. Nothing happens
                        // when the selected thread state has no community yet.
                        supportFragmentManager.beginTransaction().apply {
                            replace(
                                /*containerViewId = */ binding.containerLayout.id,
                                /*fragment = */ ChangeCommunityFragmentV2.newInstance(
                                    communityId,
                                    selectedThreadState.group?.groupId,
                                    selectedThreadState.thread?.threadId
                                ),
                                /*tag = */ null
                            )
                            // Adding to the back stack lets the back button remove the fragment
                            // and return to the editor without finishing the activity.
                            addToBackStack("ChangeCommunityFragmentV2")
                            commit()
                        }
                    }

                }, viewModel = viewModel
            )
        }

        // The post becomes the pending thread first, and then its community, group and thread ids
        // are fetched. With no post, nothing is seeded here.
        post?.also {
            viewModel.pendingThread.update { _ -> it }
            viewModel.fetchDefaultThread(it.metaData.communityId, it.metaData.groupId, it.metaData.threadId)
        }
    }
}
