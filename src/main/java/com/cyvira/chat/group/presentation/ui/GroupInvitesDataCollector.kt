/*
 * Acts as a function value that takes an invite id and a suspend callback. It starts accepting the
 * invite, then watches the view model's view state and calls the callback with true each time
 * loading ends in success. Both coroutines run in the activity's lifecycle scope.
 */
package com.cyvira.chat.group.presentation.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GroupInvitesDataCollector(private val activity: GroupInvitesActivity) :
    (String, suspend (Boolean) -> Unit) -> Unit {
    private var collectJob: Job? = null

    override operator fun invoke(p1: String, showLoader: suspend (Boolean) -> Unit) {
        activity.lifecycleScope.launch { setDataAcceptInvite(activity, p1) }

        val viewModel = activity.viewModel

        // Reports each finished join (not while it is loading) to the caller's callback.
        collectJob?.cancel()
        collectJob = activity.lifecycleScope.launch {
            collectViewState(viewModel.viewState, activity) { loading, success ->
                if (loading == false && success == true) {
                    activity.lifecycleScope.launch { showLoader(true) }
                }
            }
        }
    }
}
