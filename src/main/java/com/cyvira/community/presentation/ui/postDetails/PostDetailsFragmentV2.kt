package com.cyvira.community.presentation.ui.postDetails

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.community.R
import com.cyvira.common.sticker.data.model.Sticker
import com.cyvira.common.sticker.presentation.StickersBottomSheetFragment
import com.cyvira.community.data.model.feed.PostMenuOptionsClicked
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.databinding.FragmentPostDetailsV2Binding
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.community.presentation.ui.postDetails.recylerview.PostDetailsAndCommentsAdapter
import com.cyvira.community.presentation.viewmodel.CommentsViewModel
import com.cyvira.community.presentation.viewmodel.PostDetailsViewModel
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class PostDetailsFragmentV2 : NostraBaseFragment() {

    /**
     * The post to show, read once from the host activity's redirection extra.
     */
    @JvmField
    val redirectionData: Lazy<PostDetailsRedirectionDataModel?> = lazy {
        PostDetailsRedirectionProvider(this, 1).invoke() as PostDetailsRedirectionDataModel?
    }

    val postDetailsViewModel: PostDetailsViewModel by viewModels {
        FullScreenViewModelFactoryProvider(7).invoke() as ViewModelProvider.Factory
    }
    val commentsViewModel: CommentsViewModel by viewModels {
        FullScreenViewModelFactoryProvider(8).invoke() as ViewModelProvider.Factory
    }
    val reactionsViewModel: ReactionsViewModel by viewModels {
        FullScreenViewModelFactoryProvider(9).invoke() as ViewModelProvider.Factory
    }

    internal lateinit var binding: FragmentPostDetailsV2Binding

    internal lateinit var postDetailsAndCommentsAdapter: PostDetailsAndCommentsAdapter

    /**
     * Gates comment input while a post or sticker is in flight; disabling the attach button also
     * blocks a second submit of the same text.
     */
    internal fun setControlsEnabled(enabled: Boolean) {
        binding.editTxtCommentBox.isEnabled = enabled
        binding.attachButton.isEnabled = enabled
        binding.emojiButton.isEnabled = enabled
        // Clearing the text only on re-enable empties the box after a post ends.
        if (enabled) binding.editTxtCommentBox.setText("")
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private val TAG = PostDetailsFragmentV2::class.java.simpleName
    }

    // Shows the "replying to" bar for the selected comment, or hides it when cleared
    internal fun updateReplyTarget(replyingComment: UserComment?) {
        // The selection is kept in the view model so the send and sticker handlers read the same
        // target.
        commentsViewModel.selectedComment = replyingComment
        if (replyingComment != null) {
            binding.replyTextView.text =
                requireContext().getString(R.string.reply_to_user, replyingComment.commentator.userName)
            binding.replyContainer.isVisible = true
            binding.editTxtCommentBox.requestFocus()
        } else {
            binding.replyContainer.isVisible = false
        }
    }

    /**
     * A failed reaction on the post shows a short toast.
     */
    internal suspend fun handleReactionEvent(failed: Boolean) {
        VisibilityToast(this).invoke(failed)
    }

    /**
     * Called once the view model has carried out a menu action on the post.
     */
    internal fun onPostUserActionResult(event: PostMenuOptionsClicked) {
        when (event.postUserAction) {
            PostUserAction.SAVE_POST ->
                Toast.makeText(requireContext(), "Post Saved!", Toast.LENGTH_SHORT).show()

            PostUserAction.NOT_INTERESTED,
            PostUserAction.DELETE_POST -> {
                // The post is gone from this user's feed, so its details screen closes.
                requireActivity().finish()
            }

            else -> Unit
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
        // The RecyclerView gets the fragment's pause and resume events, so items such as media
        // players can react.
        binding.postRecyclerView.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        binding.postRecyclerView.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the post first; later calls of the same provider load the next comment page.
        val loadPostAndComments = PostDetailsRedirectionProvider(this, 0)
        loadPostAndComments.invoke()

        // Replies are shown (3), hidden (0); comment rows (1) and the post row (2) send events.
        postDetailsAndCommentsAdapter = PostDetailsAndCommentsAdapter(
            requireActivity(),
            PostDetailsActionHandler(this, 3),
            PostDetailsActionHandler(this, 0),
            PostDetailsActionHandler(this, 1),
            PostDetailsActionHandler(this, 2)
        )

        // Starts false so the first page can be requested; an insert clears it after a load.
        val isLoadingMore = Ref.BooleanRef()
        with(binding.postRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = postDetailsAndCommentsAdapter
            addOnScrollListener(
                PostDetailsFragmentV2SetUpPostDetailsRecyclerView51(isLoadingMore, loadPostAndComments)
            )
        }
        postDetailsAndCommentsAdapter.registerAdapterDataObserver(
            PostDetailsFragmentV2SetUpPostDetailsRecyclerView52(isLoadingMore)
        )

        // observers for the view model state
        viewLifecycleOwner.lifecycleScope.launch { PostDetailsStartedObserver(this@PostDetailsFragmentV2).observe() }
        viewLifecycleOwner.lifecycleScope.launch { setObservers3() }
        viewLifecycleOwner.lifecycleScope.launch { setObservers5() }
        viewLifecycleOwner.lifecycleScope.launch { setObservers6() }
        viewLifecycleOwner.lifecycleScope.launch { StartedObserver(this@PostDetailsFragmentV2).observe() }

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

        binding.firstActionButton.setOnClickListener(PostDetailsClickListener(this, 0))
        binding.secondActionButton.setOnClickListener(PostDetailsClickListener(this, 1))
        // With an empty box the send button opens the sticker picker, otherwise it posts the text.
        binding.attachButton.setOnClickListener(PostDetailsClickListener(this, 2))
        // The emoji button always opens the sticker picker, whatever the box holds.
        binding.emojiButton.setOnClickListener {
            val stickerFragment = StickersBottomSheetFragment()
            stickerFragment.show(childFragmentManager, stickerFragment.tag)
        }
        binding.replyContainer.setOnClickListener { updateReplyTarget(null) }

        // A sticker picked in the picker is posted as a comment, or as a reply to the selected
        // comment.
        childFragmentManager.setFragmentResultListener(StickersBottomSheetFragment.STICKER_RESULT_LISTENER, viewLifecycleOwner) { _, bundle ->
            setControlsEnabled(false)
            val sticker = bundle.getSerializable(StickersBottomSheetFragment.STICKER_DATA) as? Sticker
            val stickerUrl = sticker?.imgUrl ?: bundle.getString("image").orEmpty()
            val selectedComment = commentsViewModel.selectedComment
            if (selectedComment?.id != null) {
                commentsViewModel.addReply(selectedComment.id, null, stickerUrl)
            } else {
                commentsViewModel.addComment(redirectionData.value?.postId ?: "", null, stickerUrl)
            }
        }

        // hide comment box, reply bar and attach button if user is guest user
        if (LoginPreference.getBoolean(
                NostraSharedPreferences.getLoginPreference(),
                "is_guest_login"
            )
        ) {
            binding.guestHintLayout.isVisible = true
            binding.replyContainer.isVisible = false
            binding.editTxtCommentBox.isVisible = false
            binding.attachButton.isVisible = false
            binding.emojiButton.isVisible = false
        }

    }
}
