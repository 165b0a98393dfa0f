package com.cyvira.chat.group.presentation.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Loads invite data for the given id and reports the view state to the caller's loader callback.
 */
class GroupInvitesDataCollector(private val activity: GroupInvitesActivity) :
    (String, suspend (Boolean) -> Unit) -> Unit {
    override operator fun invoke(p1: String, showLoader: suspend (Boolean) -> Unit) {
        activity.lifecycleScope.launch { activity.setDataInvite(activity, p1) }

        val viewModel = activity.viewModel

        // Every emitted view state is passed on as the loader's visibility flag.
        viewModel.viewState.collectViewState(activity) { state ->
            showLoader(state)
        }
    }
}
