package com.cyvira.community.presentation.ui.postDetails

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.community.R
import com.cyvira.community.create.utils.events.UploadPostEvent
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.databinding.FragmentPostDetailsV2Binding
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.community.presentation.ui.postDetails.recylerview.PostDetailsAndCommentsAdapter
import com.cyvira.community.presentation.viewmodel.CommentsViewModel
import com.cyvira.community.presentation.viewmodel.PostDetailsViewModel
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class PostDetailsFragmentV2 : NostraBaseFragment() {

    private val redirectionData: PostDetailsRedirectionDataModel? by lazy {
        requireArguments().getParcelableIntent()
    }

    private val postDetailsVmLazy =
        viewModels<PostDetailsViewModel> { FullScreenViewModelFactoryProvider() }
    private val commentsVmLazy = viewModels<CommentsViewModel> { FullScreenViewModelFactoryProvider() }
    private val reactionsVmLazy = viewModels<ReactionsViewModel>{ FullScreenViewModelFactoryProvider() }

    private lateinit var binding: FragmentPostDetailsV2Binding

    /**
     * Gates comment input while a post or sticker is in flight; disabling the attach button also
     * blocks a second submit of the same text.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        binding.editTxtCommentBox.isEnabled = enabled
        binding.attachButton.isEnabled = enabled
        binding.emojiButton.isEnabled = enabled
        // Clearing the text only on re-enable empties the box after a post ends, but it also wipes
        // unsent text whenever errors or the posting flow emit.
        if (enabled) binding.editTxtCommentBox.setText("")
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private val TAG = PostDetailsFragmentV2::class.java.simpleName
    }

    private val postDetailsViewModel: PostDetailsViewModel by postDetailsVmLazy
    private val commentsViewModel: CommentsViewModel by commentsVmLazy

    private lateinit var postDetailsAndCommentsAdapter: PostDetailsAndCommentsAdapter

    // Shows the "replying to" bar for the selected comment, or hides it when cleared
    private fun updateReplyTarget(comment: UserComment?) {
        // The selection is kept in the view model so the attach and sticker handlers read the same
        // target.
        commentsViewModel.selectedComment = comment
        if (comment != null) {
            binding.replyTextView.text =
                requireContext().getString(R.string.reply_to_user, comment.author.name)
            binding.replyContainer.isVisible = true
        } else {
            binding.replyContainer.isVisible = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?
    ): View {
        binding = FragmentPostDetailsV2Binding.inflate(inflater, container, false)
        // Adjust-resize keeps the comment box above the keyboard; it is set on the activity
        // window, so it applies beyond this fragment.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The RecyclerView gets the fragment's pause and resume events, presumably so items such
        // as media players can react.
        binding.postRecyclerView.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        binding.postRecyclerView.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing postId becomes an empty string, which is passed on to every view model call in
        // this fragment instead of being rejected.
        postDetailsViewModel.fetchPostDetailsAndComments(redirectionData?.postId ?: "")

        val loadMoreComments = {
            commentsViewModel.loadMoreComments(redirectionData?.postId ?: "")
        }

        val handleReplySelection = { comment: UserComment? ->
            updateReplyTarget(comment)
        }

        // setup of adapter
        postDetailsAndCommentsAdapter = PostDetailsAndCommentsAdapter(
            requireActivity(),
            {
                // The post's comment action drops any reply target first, so focusing the box
                // starts a top-level comment.
                handleReplySelection.invoke(null) // clear reply state
                binding.editTxtCommentBox.requestFocus()
            },
            handleReplySelection,
            {
                postDetailsViewModel.reportPost(redirectionData?.postId ?: "")
            },
            {
                commentsViewModel.reportComment(redirectionData?.postId ?: "", it)
            })

        // Starts false so no extra page is requested before the first comments arrive; any item
        // insertion sets it true.
        var isLoadMoreEnabled = false
        val commentsAdapterObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                isLoadMoreEnabled = true
            }
        }

        //setup of recycler view and passing the observer and callbacks to load more comments according to scroll
        with(binding.postRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = postDetailsAndCommentsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Load-more fires once per insert: the flag is cleared before requesting, and
                    // only the next inserted range (the observer) re-arms it. This stops repeated
                    // requests while the list stays pinned at the bottom during a fetch.
                    if (isLoadMoreEnabled && !recyclerView.canScrollVertically(1)) {
                        isLoadMoreEnabled = false
                        loadMoreComments()
                    }
                }
            })
            // Registered after the adapter is set so the first setComments insert enables paging.
            postDetailsAndCommentsAdapter.registerAdapterDataObserver(commentsAdapterObserver)
        }

        // observers for the view model state
        viewLifecycleOwner.lifecycleScope.launch {
            // After a successful upload, input is re-enabled and the reply bar cleared so the next
            // comment goes to the post itself.
            commentsViewModel.events.filterIsInstance<UploadPostEvent>().collect {
                setControlsEnabled(true)
                updateReplyTarget(null)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            postDetailsViewModel.postDetails.collect {
                postDetailsAndCommentsAdapter.setPost(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            commentsViewModel.comments.collect {
                postDetailsAndCommentsAdapter.setComments(it)
            }
        }

        binding.editTxtCommentBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s.toString().isEmpty()

                val icon = if (isEmpty) {
                    R.drawable.outline_attach_file_24
                } else {
                    R.drawable.rounded_done_24
                }

                binding.attachButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        icon
                    )
                )
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            commentsViewModel.isPostingComment.collect {
                setControlsEnabled(!it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            commentsViewModel.errors.collect {
                setControlsEnabled(true)
            }
        }

        binding.firstActionButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.secondActionButton.setOnClickListener {
            // Reloads post and comments with the same postId as the first fetch.
            postDetailsViewModel.fetchPostDetailsAndComments(redirectionData?.postId ?: "")
        }

        binding.attachButton.setOnClickListener {
            // Empty text never posts; the same button shows the attach icon when the box is empty,
            // matching the text watcher below.
            if (binding.editTxtCommentBox.text.isNotEmpty()) {
                setControlsEnabled(false)
                commentsViewModel.addComment(
                    redirectionData?.postId ?: "",
                    binding.editTxtCommentBox.text.toString(),
                    commentsViewModel.selectedComment?.id
                )
            }
        }

        // Sticker picks arrive as a child fragment result keyed "stickerSelection"; the reply
        // target is read at this moment, so a sticker goes to whichever comment was selected when
        // it came back.
        childFragmentManager.setFragmentResultListener("stickerSelection", this) { _, bundle ->
            setControlsEnabled(false)
            val previewImage = bundle.getString("image")
            val selectedComment = commentsViewModel.selectedComment
            //handle the selected sticker i.e previewImage
            commentsViewModel.addSticker(
                redirectionData?.postId ?: "",
                previewImage.toString(),
                selectedComment?.id
            )
        }

        // hide comment box, reply bar and attach button if user is guest user
        if (LoginPreference.getBoolean(
                NostraSharedPreferences.getInstance(),
                "is_guest_login"
            )
        ) {
            // Guests get no comment box, reply bar or attach button, and the guest hint layout is
            // hidden too. This runs last, so the earlier listeners stay attached but cannot be
            // reached.
            binding.guestHintLayout.isVisible = false
            binding.replyContainer.isVisible = false
            binding.editTxtCommentBox.isVisible = false
            binding.attachButton.isVisible = false
        }

    }
}
