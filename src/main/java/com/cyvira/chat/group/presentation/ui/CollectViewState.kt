/*
 * Passes the join-invite loader and success flags from a group invite state flow to a callback,
 * only while the owner is at least STARTED.
 */
package com.cyvira.chat.group.presentation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.cyvira.chat.group.presentation.viewmodel.GroupInviteUiState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectViewState(flow: StateFlow<GroupInviteUiState>,
                             owner: LifecycleOwner, block: (Boolean?, Boolean?) -> Unit) {
    // distinctUntilChanged sits after the lifecycle restart, so an equal state replayed when
    // collection resumes is dropped.
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        .distinctUntilChanged()
        .collectLatest {
            block(it.joinGroupInviteLoader, it.joinGroupSuccess)
        }
}
