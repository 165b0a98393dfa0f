/*
 * Shows one discussion and its replies in a scrolling list, lets a signed-in user write a reply,
 * and requests more replies as the user nears the end. onCreate inflates the layout, wires the
 * adapter and scroll paging, then collects the view model's uiState while the screen is at least
 * started. Each distinct state redraws the shimmer, error view, comment box and list. A new reply
 * in the state is passed to appendReply, after which the reply target is cleared, the inputs are
 * re-enabled and the list scrolls to its last item, using the same two helpers that a failed state
 * also calls.
 */
package com.cyvira.community.presentation.ui.discussions

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvira.common.appsflyer.models.DiscussionDetailsRedirectionDataModel
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.community.databinding.ActivityDiscussionDetailsBinding
import app.callbacks.CallbackDispatcher
import com.cyvira.community.presentation.ui.discussions.data.DiscussionDetailsAndRepliesListItem
import com.cyvira.community.presentation.ui.discussions.data.DiscussionReply
import com.cyvira.community.presentation.ui.discussions.presentation.recyclerview.DiscussionDetailsAndRepliesAdapter
import com.cyvira.community.presentation.ui.discussions.presentation.viewmodel.DiscussionDetailsViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DiscussionsDetailsActivity : NostraBaseActivity() {

    /**
     * Assigned first thing in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityDiscussionDetailsBinding

    val viewModel: DiscussionDetailsViewModel by viewModels { ViewModelFactoryProvider(23).invoke() as ViewModelProvider.Factory }

    private lateinit var discussionDetailsAndRepliesAdapter: DiscussionDetailsAndRepliesAdapter

    /**
     * The discussion to show, decoded once from the "redirectionDataKey" extra.
     */
    @JvmField
    val redirectionDataDelegate: Lazy<DiscussionDetailsRedirectionDataModel?> = lazy {
        DiscussionDetailsLambda(this, 1).invoke() as DiscussionDetailsRedirectionDataModel?
    }
    /**
     * Returns the same Lazy, so the first read of value does the decoding and later reads reuse
     * it; when it is null, both callers fall back to an empty postId.
     */
    val redirectionData: Lazy<DiscussionDetailsRedirectionDataModel?>
        get() = redirectionDataDelegate

    companion object {
        private val TAG = DiscussionsDetailsActivity::class.java.simpleName
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDiscussionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DiscussionDetailsLambda(this, 0).invoke()
        // Each later call loads the next page of replies.
        val loadMore = {
            viewModel.fetchDiscussionDetailsAndReplies(redirectionData.value?.postId ?: "")
        }
        // Reply taps choose the reply target; avatar and name taps open the profile.
        discussionDetailsAndRepliesAdapter =
            DiscussionDetailsAndRepliesAdapter(this@DiscussionsDetailsActivity, CallbackDispatcher(this, 22))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = discussionDetailsAndRepliesAdapter

            // Shared by both listeners below: set when a page is requested so repeated scroll
            // callbacks do not stack requests, and cleared only when the adapter reports inserted
            // rows.
            var isLoading = false

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // If the list uses another kind of layout manager, the cast gives null and the
                    // callback returns without paging.
                    val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return

                    // Request more replies once the last visible item is within 10 of the end
                    if (!isLoading &&
                        layoutManager.findLastVisibleItemPosition() + 10 >= layoutManager.itemCount
                    ) {
                        // Example: with itemCount 50, a last visible position of 40 gives 40 + 10
                        // = 50 >= 50, so a page is requested; at 39 it gives 49, so nothing
                        // happens.
                        isLoading = true
                        loadMore()
                    }
                }
            })
            // Only insertions clear the flag; changed or removed rows leave it as it is.
            discussionDetailsAndRepliesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    isLoading = false
                }
            })
        }
        // flowWithLifecycle pauses collection below STARTED, and distinctUntilChanged drops a
        // state equal to the one just handled.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { state ->
                    binding.discussionDetailsShimmer.isVisible =
                        state.discussionDetailsLoading
                    when {
                        // An error takes precedence, so the comment box stays hidden whatever the
                        // login state.
                        state.discussionDetailsError != null -> {
                            binding.postDetailsErrorView.isVisible = true
                            binding.commentBoxContainer.isVisible = false
                        }

                        else -> {
                            binding.postDetailsErrorView.isVisible = false
                            // The guest flag is read again on every state, so a guest never sees
                            // the comment box.
                            binding.commentBoxContainer.isVisible =
                                !LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_guest_login")
                        }
                    }
                     // distinctBy keeps the first item for each key in list order; for example,
                     // keys a, b, a give a, b.
                     val tempList = arrayListOf<DiscussionDetailsAndRepliesListItem>()
                    state.discussionDetailsItems.distinctBy {
                        it.key
                    }.forEach { tempList.add(it) }

                    discussionDetailsAndRepliesAdapter.submitList(
                        tempList
                    )

                    // Order matters here: the reply is appended, the target is cleared, the inputs
                    // are re-enabled and emptied, and then the list scrolls.
                    state.addNewReply?.let { discussionReply ->
                        val postId: String = redirectionData.value?.postId ?: ""

                        viewModel.appendReply(postId = postId, reply = discussionReply)

                        showReplyTarget(null)

                        setInputsEnabled(true)
                        binding.editTxtCommentBox.setText("")

                        // post runs the scroll after the pending layout, so the new rows count;
                        // the itemCount check avoids scrolling to position -1 on an empty list.
                        binding.recyclerView.post {
                            val itemCount = discussionDetailsAndRepliesAdapter.itemCount
                            if (itemCount > 0) {
                                binding.recyclerView.scrollToPosition(itemCount - 1)
                            }
                        }
                    }

                    // When a send fails, the compose area is reset so the user can try again.
                    if (state.error != null) {
                        showReplyTarget(null)
                        setInputsEnabled(true)
                    }

                }
        }

        binding.editTxtCommentBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The action icon shows only while the box holds text, including while it is
                // disabled.
                binding.imgAction.isVisible = !s.isNullOrEmpty()
            }
        })

        binding.sendButton.setOnClickListener(DiscussionsActionClickListener(this, 0))
        binding.imgAction.setOnClickListener(DiscussionsActionClickListener(this, 1))
        // Runs on every layout pass. When the root has no insets yet, the result is null, so the
        // check is false and no scroll happens.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            // Keep the latest reply in view while the keyboard is open
            val keyboardVisible = ViewCompat.getRootWindowInsets(binding.root)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (keyboardVisible) {
                val itemCount = discussionDetailsAndRepliesAdapter.itemCount
                if (itemCount > 0) {
                    binding.recyclerView.scrollToPosition(itemCount - 1)
                }
            }
        }

    }

    /**
     * Enabling also empties the comment box; disabling keeps whatever text is there.
     */
    internal fun setInputsEnabled(enabled: Boolean) {
        binding.editTxtCommentBox.isEnabled = enabled
        binding.imgAction.isEnabled = enabled
        binding.imgAttach.isEnabled = enabled

        if (enabled) {
            binding.editTxtCommentBox.setText("")
        }
    }

    fun showReplyTarget(reply: DiscussionReply?) {
        // Stored on the view model so that sending can use it; null clears the target.
        viewModel.discussionReply = reply

        if (reply != null) {
            // Show the name of the reply target
            binding.replyToText.text = getString(2132017835, reply.commentator.name)
            binding.replyToContainer.visibility = View.VISIBLE
        } else {
            binding.replyToContainer.visibility = View.GONE
        }
    }
}
