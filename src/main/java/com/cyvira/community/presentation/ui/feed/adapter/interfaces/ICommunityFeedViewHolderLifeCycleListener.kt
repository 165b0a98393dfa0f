/*
 * Lets a view holder receive each Lifecycle.Event its owner forwards.
 */
package com.cyvira.community.presentation.ui.feed.adapter.interfaces

import androidx.lifecycle.Lifecycle

interface ICommunityFeedViewHolderLifeCycleListener {
    fun onLifecycleChanged(event: Lifecycle.Event)
}
