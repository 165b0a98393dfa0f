/*
 * Shows a paged list of send-post recommendations and drives it from a view model shared with the
 * host activity. Three flows feed the screen: chatList puts items at the front,
 * recommendationCount reports how many were added at the end, and uiState toggles the loaders,
 * error view and empty view, and finishes the activity once a send ends. A scroll listener asks
 * for more pages near the end of the list. A local loadPending flag is set when that request is
 * made and cleared by an item-range insert or an error, so requests do not overlap.
 */
package com.cyvira.chat.sendPostInChat.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import com.cyvira.chat.R
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.chat.sendPostInChat.data.repository.SendPostByChatRepositoryImpl
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostByChatViewModelFactory
import com.cyvira.chat.databinding.FragmentSendPostByChatBinding
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendation
import com.cyvira.chat.sendPostInChat.presentation.recyclerview.SendPostRecommendationsAdapter
import com.cyvira.chat.sendPostInChat.presentation.viewmodel.SendPostByChatViewModel
import com.cyvira.common.NostraLogger
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

public class SendPostByChatFragment: NostraBaseFragment() {
	lateinit var binding : FragmentSendPostByChatBinding
	private lateinit var adapter : SendPostRecommendationsAdapter
	/**
	 * Scoped to the activity, so this fragment gets the activity's instance; the factory is only
	 * used when no instance exists yet.
	 */
	val viewModel : SendPostByChatViewModel by activityViewModels {
		SendPostByChatViewModelFactory(SendPostByChatRepositoryImpl(NetworkRequestHandler()))
	}
	var recommendations: ArrayList<SendPostRecommendation> = arrayListOf()

	public override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSendPostByChatBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Asks for the first page without setting loadPending, so a scroll that lands near the end
		// before this returns can start another request.
		viewModel.fetchSendPostRecommendations()
		viewLifecycleOwner.lifecycleScope.launch {
			// flowWithLifecycle holds collection until the view is STARTED, which comes after
			// onViewCreated returns, so the lateinit adapter below is set before any count
			// arrives.
			viewModel.recommendationCount.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
				.collectLatest {
					// The start position counts from the end of the list, e.g. with 30 items and a
					// count of 4, the call receives 26 and 4.
					adapter.notifyItemRangeInserted(recommendations.size - it, it)
				}
		}
		// The adapter is built over this list, so anything added to it later only shows after a
		// notify call.
		recommendations = viewModel.loadedRecommendations
		adapter = SendPostRecommendationsAdapter(
			recommendations,
			{ enabled -> CallbackDispatcher(this, 13).invoke(enabled) }
		)
		binding.chatList.adapter = adapter
		val topBottomSpacing: Int =
			binding.chatList.context.dimenToPx(R.dimen.space_8).toInt()
		binding.chatList.addItemDecoration(
			AdaptiveSpacingItemDecoration(
				topBottomSpacing,
				false
			)
		)
		// Cleared by the insert observer below, an empty page's included, or by a failed fetch, so
		// at most one page request is in flight at a time.
		var loadPending: Boolean = false
		binding.chatList.addOnScrollListener(
			object : RecyclerView.OnScrollListener() {
				// Also runs after layout passes, not only on user scrolls, so the pending flag is
				// what limits fetches, not the number of calls.
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					val rclLayoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
					if (rclLayoutManager is LinearLayoutManager) {
						val layoutManager: LinearLayoutManager = rclLayoutManager
						// Returns -1 when the list is empty, so -1 + 10 >= 0 still requests a
						// page; with 30 items, reaching position 20 triggers a request.
						val lastVisibleItem: Int =
							layoutManager.findLastVisibleItemPosition()
						val totalItems: Int =
							layoutManager.itemCount
						// Request the next page once the last visible item is within 10 of the end
						if (lastVisibleItem + 10 >= totalItems) {
							if (!loadPending) {
								loadPending = true
								viewModel.fetchSendPostRecommendations()
								NostraLogger.debug(logTag, "onScrollCalled")
							}
						}
					}
				}
			})
		val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
			override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
				NostraLogger.debug(
					logTag,
					"RecyclerView:AdapterDataObserver:onItemRangeInserted"
				)
				// Only range inserts reach here; notifyDataSetChanged from the chatList collector
				// calls onChanged instead, so that refresh leaves the flag as it is.
				loadPending = false
			}
		}
		binding.chatList.adapter?.registerAdapterDataObserver(
			adapterDataObserver
		)
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.chatList.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
				.distinctUntilChanged()
				.collectLatest {
					// Prepending shifts every existing position, which is why a full refresh
					// follows rather than a range insert.
					recommendations.addAll(0, it)
					adapter.notifyDataSetChanged()
				}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
				.distinctUntilChanged()
				.collectLatest { uiState ->
					binding.participantsLoader.visibility =
						if (uiState.loadingRecommendations) View.VISIBLE else View.GONE
					val sending: Boolean = uiState.sendMessageLoader
					binding.sendMessageLoader.visibility =
						if (sending) View.VISIBLE else View.GONE
					binding.sendButton.visibility =
						if (!sending) View.VISIBLE else View.GONE
					binding.errorView.visibility =
						if (uiState.error) View.VISIBLE else View.GONE
					// Clearing the flag on error lets the next scroll near the end try the fetch
					// again.
					if (uiState.error) loadPending = false
					binding.emptyView.visibility =
						if (!uiState.loadingRecommendations && adapter.recommendations.size < 1 && !uiState.error) View.VISIBLE else View.GONE
					if (uiState.sendMessageSuccess || uiState.sendMessageError) {
						// A send that succeeds and one that fails both close the host activity.
						requireActivity().finish()
					}
				}
		}
		// All three buttons share one listener class, and each passes its own index.
		binding.backButton.setOnClickListener(
			SendPostByChatClickListener(
				this,
				0
			)
		)
		binding.attachButton.setOnClickListener(
			SendPostByChatClickListener(
				this,
				1
			)
		)
		binding.sendButton.setOnClickListener(
			SendPostByChatClickListener(
				this,
				2
			)
		)
	}

	companion object {
		/**
		 * Tag for both debug log calls in this fragment.
		 */
		private val logTag: String = SendPostByChatFragment::class.java.simpleName
	}
}
