/*
 * Hosts the create-post compose UI and two activity-scoped view models, one for posts and one for
 * discussions. On first creation it seeds the post view model from the launch data, then passes
 * both view models to CreatePostRoute and sends the route's actions through a CallbackDispatcher.
 * While started, it watches both view models' states: on success it ends the screen through
 * finishWithResult, and on error it shows a toast. Choices from the community picker flow back
 * into the post view model, and every exit sets a result intent before finishing.
 */
package com.cyvira.community.create.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks.CallbackDispatcher
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.createpost.CreatePostScreenData
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.community.R
import com.cyvira.community.create.data.model.SurfaceArtPostCreationState
import com.cyvira.community.create.presentation.components.CreatePostRoute
import com.cyvira.community.create.presentation.viewmodel.CreateDiscussionViewModel
import com.cyvira.community.create.presentation.viewmodel.CreatePostViewModel
import com.cyvira.community.databinding.ActivityCreatePostBinding
import com.cyvira.community.presentation.ui.community.SelectedThreadChangeListener
import kotlinx.coroutines.launch

/**
 * Create-post screen with two pages, "Share Something" and "Ask & Discuss". Started for result
 * (request code 180324) by NostraRedirectionManager.openCreatePost with a [CreatePostScreenData]
 * (preselected community, group and thread, and any AI looks to attach). The screen's actions are
 * handled by CallbackDispatcher kind 15.
 */
class CreatePostActivity : NostraBaseActivity(), SelectedThreadChangeListener {

    /**
     * Inflated in onCreate before anything reads it; as a lateinit, reading it earlier throws.
     */
    lateinit var binding: ActivityCreatePostBinding

    /**
     * Scoped to the activity through viewModels, so it survives configuration changes and is
     * shared by the compose route and the picker callback.
     */
    val createPostViewModel: CreatePostViewModel by viewModels {
        ViewModelFactoryProvider(4).invoke() as ViewModelProvider.Factory
    }

    /**
     * Its factory seeds the saved state with the preselected community, group and thread.
     */
    @Suppress("UNCHECKED_CAST")
    val discussionViewModel: CreateDiscussionViewModel by viewModels(
        factoryProducer = { CreatePostArgsProvider(this, 1).invoke() as ViewModelProvider.Factory }
    )

    /**
     * Read once from the launch intent; null when the screen was opened without data.
     */
    val createPostScreenData: CreatePostScreenData? by lazy {
        // A null from the provider passes the nullable cast; any other type that does not match
        // would throw ClassCastException.
        CreatePostArgsProvider(this, 0).invoke() as CreatePostScreenData?
    }

    companion object {
        const val TAG: String = "CreatePostActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePostBinding.inflate(layoutInflater)
        // The binding root must be the content view before the compose view inside it is given
        // content.
        setContentView(binding.root)

        // Seeding runs only on first creation; after recreation the view models still hold the
        // user's choices, which these launch values would overwrite.
        if (savedInstanceState == null) {
            // AI looks handed in by the launcher are attached first, so the default thread below
            // is fetched for them.
            createPostScreenData?.avatars?.takeIf { it.isNotEmpty() }?.let {
                // takeIf skips an empty list, so the view model never receives one from here.
                createPostViewModel.setSelectedAvatars(it)
            }
            // With no screen data, every argument below is null.
            val state = createPostScreenData?.selectedThreadData
            // The selected community wins over the current one; for example, selected null and
            // current c1 passes c1.
            createPostViewModel.updateSelectedThread(
                state?.selectedCommunityId ?: state?.currentCommunityId,
                state?.selectedGroupId,
                state?.selectedThreadId
            )
        }

        // Built once, outside setContent, so recompositions reuse the same dispatcher.
        val actionDispatcher = CallbackDispatcher(this, 15)
        binding.composeView.setContent {
            CreatePostRoute(
                viewModel = createPostViewModel,
                discussionViewModel = discussionViewModel,
                fragmentManager = supportFragmentManager,
                onAction = { actionDispatcher(it) }
            )
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and starts again each
            // time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because collect does not return while
                // its flow is active.
                launch {
                    // A post made from AI looks is created here rather than by the upload service,
                    // so the screen closes once it succeeds.
                    createPostViewModel.uiState.collect { state ->
                        when (state.creationState) {
                            // Finishing with RESULT_OK passes back the chosen community, group and
                            // thread together with the post text.
                            SurfaceArtPostCreationState.SUCCESS -> finishWithResult(
                                communityId = state.selectedThreadData.community?.communityId,
                                groupId = state.selectedThreadData.group?.groupId,
                                threadId = state.selectedThreadData.thread?.threadId,
                                postText = state.postText
                            )

                            // Only the generic message is shown; creationState is not changed
                            // here.
                            SurfaceArtPostCreationState.ERROR -> Toast.makeText(
                                this@CreatePostActivity,
                                R.string.generic_error_message,
                                Toast.LENGTH_SHORT
                            ).show()

                            else -> Unit
                        }
                    }
                }
                launch {
                    discussionViewModel.uiState.collect { state ->
                        if (state.discussionPostCreationSuccess) {
                            // The success is acknowledged on the view model before the screen
                            // finishes.
                            discussionViewModel.acknowledgeSuccess()
                            // For a discussion, the title is what goes back as POST_TEXT.
                            finishWithResult(
                                communityId = state.selectedThreadData.community?.communityId,
                                groupId = state.selectedThreadData.group?.groupId,
                                threadId = state.selectedThreadData.thread?.threadId,
                                postText = state.title
                            )
                        } else if (state.error != null) {
                            // A null error message falls back to the generic string; clearError is
                            // called only after the toast is shown.
                            Toast.makeText(
                                this@CreatePostActivity,
                                state.error.message ?: getString(R.string.generic_error_message),
                                Toast.LENGTH_SHORT
                            ).show()
                            discussionViewModel.clearError()
                        }
                    }
                }
            }
        }
    }

    /**
     * The community picker reports the chosen community, group and thread here.
     */
    override fun onSelectedThreadChanged(selectedThreadModel: SelectedThreadState) {
        // Same fallback as at launch: a null selected community falls back to the current one.
        createPostViewModel.updateSelectedThread(
            selectedThreadModel.selectedCommunityId ?: selectedThreadModel.currentCommunityId,
            selectedThreadModel.selectedGroupId,
            selectedThreadModel.selectedThreadId
        )
    }

    /**
     * Opens the AI-looks picker over the editor; Back returns to the editor.
     */
    fun showAiLooksFragment() {
        supportFragmentManager.beginTransaction().apply {
            // add, unlike replace, leaves the editor's views and state in place beneath the
            // picker.
            add(binding.containerLayout.id, SelectAiLooksFragment(), null)
            addToBackStack("SelectAiLooksFragment")
            commit()
        }
    }

    /**
     * Closes the screen. With a [toastMessage] (a discard) the result is CANCELED and the message
     * is shown; otherwise the result is OK and carries what was posted. Each extra is written only
     * when it is non-null.
     */
    fun finishWithResult(
        communityId: String? = null,
        groupId: String? = null,
        threadId: String? = null,
        postText: String? = null,
        postMediaList: List<Uri>? = null,
        toastMessage: String? = null
    ) {
        // The toast is shown before finishing, and only on a discard.
        toastMessage?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // The result has to be set before finish() for the launcher to receive it.
        setResult(
            if (toastMessage == null) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            Intent().apply {
                // Example: finishWithResult(toastMessage = Discarded) gives RESULT_CANCELED with
                // only the MESSAGE extra; these key strings are what a caller must read.
                communityId?.let { putExtra("COMMUNITY_ID", it) }
                groupId?.let { putExtra("GROUP_ID", it) }
                threadId?.let { putExtra("THREAD_ID", it) }
                postText?.let { putExtra("POST_TEXT", it) }
                // The media list is copied into an ArrayList because putParcelableArrayListExtra
                // takes that type.
                postMediaList?.let { putParcelableArrayListExtra("MEDIA", ArrayList(it)) }
                toastMessage?.let { putExtra("MESSAGE", it) }
            }
        )
        finish()
    }
}
