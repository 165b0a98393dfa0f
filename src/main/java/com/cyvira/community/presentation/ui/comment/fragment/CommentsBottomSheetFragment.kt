/*
 * Shows one post's comments as a paged list, with a box to post a comment, reply to one or send a
 * sticker picked from a child sheet. onViewCreated builds the adapter, the click handlers and two
 * flows. One flow submits pages of comments for the post id from the arguments. The other watches
 * send results and resets the box. The reply target lives in the view model's selectedComment and
 * is set through setReplyingTo. binding and commentsAdapter are set only in onCreateView and
 * onViewCreated, so the public helpers must not run before them.
 */
package com.cyvira.community.presentation.ui.comment.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sticker.presentation.StickersBottomSheetFragment
import com.cyvira.community.R
import com.cyvira.community.data.model.comment.UserComment
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.databinding.BottomsheetFragmentCommentsBinding
import com.cyvira.community.presentation.ui.comment.adapter.CommentsAdapter
import com.cyvira.community.presentation.ui.comment.adapter.RepliesAdapter
import com.cyvira.community.presentation.ui.community.JoinCommunityBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.community.presentation.viewmodel.CommentsViewModel
import com.cyvira.community.presentation.viewmodel.ReactionsViewModel
import com.cyvira.network.Result
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Comments sheet of one post, opened from the feed and the full-screen media screens: the paged
 * comments with their replies, and a box to comment, reply or send a sticker.
 */
class CommentsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The post id from the "post_id" argument; null when the sheet was made without one.
     */
    @JvmField
    val postId: Lazy<String?> = lazy { CommentsSheetAction(this, 0).invoke() as String? }

    /**
     * viewModels scopes this to the fragment, which outlives its view, so selectedComment can
     * still hold a comment when a new view is created.
     */
    val commentsViewModel: CommentsViewModel by viewModels {
        FullScreenViewModelFactoryProvider(8).invoke() as ViewModelProvider.Factory
    }

    @JvmField
    val reactionsViewModel: Lazy<ReactionsViewModel> = viewModels {
        FullScreenViewModelFactoryProvider(9).invoke() as ViewModelProvider.Factory
    }

    /**
     * Set in onCreateView; any helper below that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomsheetFragmentCommentsBinding

    lateinit var commentsAdapter: CommentsAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // super returns a BottomSheetDialog, and the cast is what gives access to its behavior in
        // the show listener.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens expanded, so the comment box at its bottom stays on screen as the list
        // grows.
        dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetFragmentCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        commentsAdapter = CommentsAdapter(
            CommentEventListener(this, 3),
            RepliesSetupListener(this),
            CommentReactionHandler(this),
            CommentsSheetAction(this, 1),
            CommentEventListener(this, 1),
            CommentEventListener(this, 0)
        )
        // Shows the empty view once loading ends without any comment.
        commentsAdapter.addLoadStateListener(CommentEventListener(this, 2))

        binding.rvComments.layoutManager = LinearLayoutManager(requireContext())
        binding.rvComments.adapter = commentsAdapter

        // The container and the button get separate listeners of the same kind, so a tap on either
        // does the same thing.
        binding.sendContainer.setOnClickListener(CommentsClickListener(this, 0))
        binding.btnSend.setOnClickListener(CommentsClickListener(this, 0))
        binding.replyingToContainer.setOnClickListener(CommentsClickListener(this, 1))
        // The sticker sheet is shown on the child fragment manager, the same manager the result
        // listener below is registered on, so its result reaches this fragment.
        binding.btnSticker.setOnClickListener {
            val stickerFragment = StickersBottomSheetFragment()
            stickerFragment.show(childFragmentManager, stickerFragment.tag)
        }

        // Tied to viewLifecycleOwner, so the listener goes away with the view and is registered
        // again on the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            StickersBottomSheetFragment.STICKER_RESULT_LISTENER,
            viewLifecycleOwner,
            StickerResultListener(this)
        )

        // With no post id nothing is fetched and the list stays empty. collectLatest drops a
        // PagingData still being submitted when a newer one arrives. This collection runs until
        // the view is destroyed, not only while started.
        postId.value?.let { id ->
            viewLifecycleOwner.lifecycleScope.launch {
                commentsViewModel.fetchComments(id).collectLatest { commentsAdapter.submitData(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Send results are handled only while the view is at least STARTED; collection stops
            // below that and starts again on return.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commentsViewModel.results.collectLatest { result ->
                    when (result) {
                        is Result.Success -> {
                            // The new comment or reply shows up once the list is loaded again.
                            setInputEnabled(true)
                            setReplyingTo(null)
                            commentsAdapter.refresh()
                            // Posted rather than run at once, so the scroll runs after the work
                            // already queued on the main thread.
                            binding.rvComments.post(ScrollToTopRunnable(this@CommentsBottomSheetFragment))
                        }

                        is Result.Error -> {
                            // Read before setInputEnabled(true), which empties the box; putting it
                            // back lets the user retry without typing again.
                            val typedComment = binding.edtComment.text?.toString()
                            setInputEnabled(true)
                            binding.edtComment.setText(typedComment)
                            Toast.makeText(
                                requireContext(),
                                R.string.something_went_wrong,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> Unit
                    }
                }
            }
        }
        // Clears any reply target the view model kept from an earlier view, and hides the reply
        // bar when the sheet first shows.
        setReplyingTo(null)
    }

    /**
     * While a comment is being sent the box and buttons are disabled; enabling again clears the
     * box.
     */
    fun setInputEnabled(enabled: Boolean) {
        binding.edtComment.isEnabled = enabled
        binding.btnSend.isEnabled = enabled
        binding.btnSticker.isEnabled = enabled
        // Callers that need the typed text must read it before enabling, as the error branch does.
        if (enabled) binding.edtComment.setText("")
    }

    /**
     * Makes the next send a reply to [replyingToComment], or a top-level comment when null.
     */
    fun setReplyingTo(replyingToComment: UserComment?) {
        commentsViewModel.selectedComment = replyingToComment
        if (replyingToComment != null) {
            binding.txtReplyingTo.text =
                getString(R.string.reply_to_user, replyingToComment.commentator.userName)
            binding.replyingToContainer.isVisible = true
            // Focus moves to the box so the reply can be typed at once; clearing the target leaves
            // focus where it is.
            binding.edtComment.requestFocus()
        } else {
            binding.replyingToContainer.isVisible = false
        }
    }

    /**
     * Loads the replies of [parentId] into the adapter of that comment's row.
     */
    fun setUpReplies(parentId: String, repliesAdapter: RepliesAdapter) {
        // Each call starts its own collection in the view's scope, ending when the view is
        // destroyed; collectLatest drops a page set still being submitted when a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            commentsViewModel.fetchReplies(parentId).collectLatest { repliesAdapter.submitData(it) }
        }
    }

    /**
     * Opens the join sheet for the community held in the session, for guests of that community.
     */
    fun showJoinCommunitySheet() {
        // Returns without showing anything when the session holds no Community, whether the entry
        // is missing or of another type.
        val community = InMemorySessionDataHolder.getData(
            InMemorySessionDataHolder.DataIdentifier.COMMUNITY_DATA
        ) as? Community ?: return
        // show commits a fragment transaction, which throws once state is saved, so the sheet is
        // skipped then, and also while this fragment is not added.
        if (isAdded && !childFragmentManager.isStateSaved) {
            val joinCommunityFragment = JoinCommunityBottomSheetFragment.newInstance(community)
            joinCommunityFragment.show(childFragmentManager, joinCommunityFragment.tag)
        }
    }

    fun openUserProfile(userId: String) {
        NostraRedirectionManager.openProfile(
            requireContext(),
            NostraRedirectionDataModel(RedirectionConstants.ScreenName.USER_PROFILE, userId)
        )
    }

    companion object {
        const val TAG = "CommentsBottomSheetFragment"

        /**
         * The "post_id" key must match the one postId reads; a sheet built with the bare
         * constructor has no post id and fetches nothing.
         */
        fun newInstance(postId: String): CommentsBottomSheetFragment =
            CommentsBottomSheetFragment().apply {
                arguments = Bundle().apply { putString("post_id", postId) }
            }
    }
}
