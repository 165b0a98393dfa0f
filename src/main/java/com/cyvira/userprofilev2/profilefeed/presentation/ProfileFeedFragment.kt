/*
 * Shows one user's posts as a paged feed on the profile screen and routes every tap in that feed
 * to the right screen or action. onCreateView reads the required user id from the arguments.
 * onViewCreated builds the feed adapter and its event handler, attaches it to the list and starts
 * two collectors that run only while the view is at least STARTED: one for paged posts and one for
 * one-shot error and success messages. The media players are released when the fragment is
 * destroyed.
 */
package com.cyvira.userprofilev2.profilefeed.presentation

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.presentation.ui.widgets.exoplayer.NostraExoPlayerManager
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.utils.dimenToPx
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.showToast
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.appsflyer.models.PostDetailsRedirectionDataModel
import com.cyvira.common.data.chat.SendMsgInChatData
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.community.data.model.feed.Community
import com.cyvira.community.data.model.feed.PostItemClick
import com.cyvira.community.data.model.feed.PostMenuOptionsClicked
import com.cyvira.community.data.model.feed.PostReactionEvent
import com.cyvira.community.data.model.feed.SendPostClicked
import com.cyvira.community.data.model.feed.SurfaceArtImagePostClicked
import com.cyvira.community.data.model.post.PostUserAction
import com.cyvira.community.data.model.post.sharePost
import com.cyvira.community.presentation.ui.community.JoinCommunityBottomSheetFragment
import com.cyvira.community.presentation.ui.feed.adapter.CommunityFeedAdapter
import com.cyvira.community.presentation.ui.feed.fragment.reportcontent.ReportContentBottomSheetFragment
import com.cyvira.community.util.CommunityFeedInteractionManger
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.FragmentProfileFeedBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.profilefeed.presentation.viewmodel.ProfileFeedViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class ProfileFeedFragment : NostraBaseFragment() {

	/**
	 * Cleared in onDestroyView, so each new view gets a fresh adapter tied to that view's
	 * lifecycle scope.
	 */
	private var adapter: CommunityFeedAdapter? = null

	private val viewModel: ProfileFeedViewModel by viewModels {
		ProfileViewModelFactoryProvider(7).invoke() as ViewModelProvider.Factory
	}
	internal lateinit var binding: FragmentProfileFeedBinding
	/**
	 * Set only from the arguments in onCreateView. Reading it before then, or when no arguments
	 * were passed, throws because it is lateinit.
	 */
	private lateinit var userId: String

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentProfileFeedBinding.inflate(inflater, container, false)

		arguments?.let {
			// A missing or null userId entry fails fast here rather than loading an empty profile
			// feed.
			userId = it.getString(USER_ID) ?: throw IllegalArgumentException("UserId is required")
		}

		return binding.root
	}

	companion object {
		/** Compose stability marker (0: stable), read by ProfileViewModelFactoryProvider. */
		@JvmField
		val stableFlags: Int = 0
		private const val USER_ID = "userId"
		private val TAG = ProfileFeedFragment::class.java.simpleName
		const val defaultIndex = 0
	}

	override fun onDestroy() {
		// These players are released only in onDestroy, not onDestroyView, so video playback
		// resources last across view recreation.
		NostraExoPlayerManager.releaseSimpleExoPlayer()
		NostraExoPlayerManager.releaseLiveStreamingPlayer()
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()

		adapter = null
	}

	override fun onPause() {
		super.onPause()
		// Passes the fragment's pause to the list, so items that track lifecycle can react.
		binding.recyclerView.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	}

	override fun onResume() {
		super.onResume()
		binding.recyclerView.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Always true after a view has been destroyed, because onDestroyView sets the adapter to
		// null.
		if (adapter == null) {
			adapter = CommunityFeedAdapter(
				requireActivity(),
				RedirectionConstants.ScreenName.USER_PROFILE,
				onCommunityFeedEvent = { it ->
					when (it) {
						is PostItemClick -> {
							val post = it.post
							when (CommunityFeedInteractionManger.getUserAccessStatus()) {
								CommunityFeedInteractionManger.UserAccessStatus.LOGIN_REQUIRED -> {
									// With no logged-in user, hands off to the redirection manager
									// with no target data.
									NostraRedirectionManager.delegateRedirect(requireContext(), null)
								}
								CommunityFeedInteractionManger.UserAccessStatus.NO_COMMUNITY_ACCESS -> {
									// The listener uses this fragment as its lifecycle owner, so a
									// later "communityJoined" result from the bottom sheet
									// triggers one reload of the feed.
									childFragmentManager.setFragmentResultListener(
										"communityJoined",
										this
									) { _, _ ->
										fetchPosts()
									}

									val community = InMemorySessionDataHolder.getData(
										InMemorySessionDataHolder.DataIdentifier.COMMUNITY_DATA,
										Community::class.java
									)
									// If no community is cached in the session holder, nothing is
									// shown and the tap is silently dropped.
									community?.let { data ->
										val joinCommunityBottomSheet =
											JoinCommunityBottomSheetFragment.newInstance(
												data
											)
										joinCommunityBottomSheet.show(
											childFragmentManager, joinCommunityBottomSheet.tag
										)
									}
								}
								CommunityFeedInteractionManger.UserAccessStatus.ALLOWED -> {
									// A null postType throws here. Only the listed ordinals open
									// post details; every other type ignores the tap.
									when (post.postType!!.ordinal) {
										// post types that open the post details screen
										3, 4, 5, 6, 12, 13, 18, 19 -> {
											val postId = post.postId
											if (postId != null) {
												val redirectionDataModel = NostraRedirectionDataModel(
													screenName = RedirectionConstants.ScreenName.POST_DETAILS,
													data = ObjectSerializer.json.encodeToString(
														PostDetailsRedirectionDataModel(postId = postId)
													)
												)
												NostraRedirectionManager.openPostDetails(
													requireContext(),
													redirectionDataModel
												)
											} else {
												// A post without an id cannot be opened, so only a
												// toast is shown.
												showToast(requireContext())
											}
										}
										else -> {}
									}
								}
								else -> {}
							}
						}
						is PostMenuOptionsClicked -> {
							val post = it.post
							when (it.postUserAction) {
								PostUserAction.EDIT_POST -> {
									val redirectionDataModel = NostraRedirectionDataModel(
										screenName = RedirectionConstants.ScreenName.EDIT_POST,
										data = ObjectSerializer.json.encodeToString(post)
									)
									NostraRedirectionManager.openEditPost(
										requireContext(),
										redirectionDataModel
									)
								}
								PostUserAction.REPORT_POST -> {
									// This local userId is the post creator's id and shadows the
									// profile userId field within this branch.
									val userId = post.metaData?.creatorInfo?.userId
									val postId = post.postId

									// If userId or postId is null or empty, do not proceed and show a toast instead
									if (userId.isNullOrEmpty() || postId.isNullOrEmpty()) {
										val errorMessage = R.string.common_error_try_again
										Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
										// Leaves only this event lambda; the adapter and other
										// events are unaffected.
										return@CommunityFeedAdapter
									}

									val bottomSheetFragment = ReportContentBottomSheetFragment.newInstance(
										contentId = postId,
										communityId = post.metaData.communityId ?: ""
									)

									bottomSheetFragment.show(childFragmentManager, ReportContentBottomSheetFragment.TAG)
								}

								PostUserAction.SHARE_POST -> {
									val id = post.postId
									if (id != null) {
										// The share is reported to the view model only when the
										// post has an id, but the system share and the toast
										// happen either way.
										viewModel.sharePost(id)
									}
									post.sharePost(requireContext())
									Toast.makeText(requireContext(), "Post Shared!", Toast.LENGTH_SHORT).show()
								}

								PostUserAction.DELETE_POST -> {
									// Checks the profile's userId field, not the post's creator,
									// so deletion is offered only when viewing one's own profile.
									if (UserLoginStateManager.isCurrentUser(userId)) {
										val postId = post.postId
										if (postId != null) viewModel.deletePost(postId)
									} else {
										Toast.makeText(
											requireContext(),
											requireContext().getString(R.string.error_user_not_post_owner),
											Toast.LENGTH_SHORT
										).show()
									}
								}
								else -> {}
							}
						}
						is PostReactionEvent -> {
							viewModel.addReaction(it.reaction, it.postId)
						}
						is SendPostClicked -> {
							val sendMsgInChatData = SendMsgInChatData(postId = it.postId)
							val redirectionDataModel = NostraRedirectionDataModel(
								screenName = RedirectionConstants.ScreenName.SEND_POST_BY_CHAT,
								data = Json.encodeToString(sendMsgInChatData)

							)
							NostraRedirectionManager.openSendPostByChat(
								requireContext(), redirectionDataModel
							)
						}
						is SurfaceArtImagePostClicked -> {
							NostraRedirectionManager.openAiLooks(
								requireContext(),
								NostraRedirectionDataModel(
									screenName = RedirectionConstants.ScreenName.SURFACE_ART,
									data = ObjectSerializer.json.encodeToString(
										AiLooksActivityArgs(
											source = AiLooksCreationSource.USER_POST,
											referenceImageId = it.referenceImageId
										)
									)
								)
							)
						}
						else -> {

						}
					}
				},
				coroutineScope = viewLifecycleOwner.lifecycleScope
			)
		}

		// The listener gets the fragment so it can switch views as the adapter's load state
		// changes.
		adapter?.addLoadStateListener(LoadStateVisibilityUpdater(this))

		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(requireContext())
			addItemDecoration(
				AdaptiveSpacingItemDecoration(
					requireContext().dimenToPx(R.dimen.common_padding_8).toInt(),
					includeEdge = false
				)
			)
			this.adapter = this@ProfileFeedFragment.adapter
		}

		viewLifecycleOwner.lifecycleScope.launch {
			// Collection stops below STARTED and restarts on return, which calls getPagedFeed
			// again. collectLatest drops a submit still in progress when newer paging data
			// arrives.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.getPagedFeed(userId).collectLatest { pagingData ->
					adapter?.submitData(pagingData)
				}
			}
		}

		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				// Each message is shown once and then cleared in the state, so later emissions of
				// the same state do not repeat the toast.
				viewModel.state.collectLatest { state ->
					state.error?.message?.let {
						Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
						// Clear the error message after showing it
						viewModel.uiState.update { current ->
							current.copy(
								error = null
							)
						}
					}

					state.success?.let {
						// Both error and success can be present in one state; each gets its own
						// toast and is cleared separately.
						Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
						viewModel.uiState.update { current ->
							current.copy(
								success = null
							)
						}
					}

				}
			}
		}
		binding.button.setOnClickListener {
			// A manual reload starts another paged collection through fetchPosts.
			fetchPosts()
		}
	}

	/**
	 * Starts a new collection scoped to the view's lifecycle. It uses the same STARTED restart
	 * rule as the collector set up in onViewCreated.
	 */
	private fun fetchPosts() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.getPagedFeed(userId).collectLatest { pagingData ->
					adapter?.submitData(pagingData)
				}
			}
		}
	}
}
