/*
 * Helpers shared by the feed tests, written as extensions on AppDriver. feed finds the home
 * screen's community tab. feedPost opens home and scrolls until a post is loaded. viewInPost finds
 * a view by its id name inside one post's row, and tapInPost clicks it. They match rows through
 * the paging adapter's snapshot and peek, so a row is found by post id rather than by a fixed
 * position.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.community.data.model.post.Post

/** The community feed tab of the home screen the driver shows. */
val AppDriver.feed: CommunityTabFragmentV2
    get() = (current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CommunityTabFragmentV2>().first()

/** Opens the home screen and returns the feed's post [postId] as the app holds it, the list scrolled until it has loaded. */
fun AppDriver.feedPost(postId: String): Post {
    start("com.cyvira.android.presentation.home.ui.NostraHomeActivity")
    fun items() = feed.feedAdapter!!.snapshot().items
    // Each polling round scrolls to the last loaded item, which makes the adapter load the next
    // page; the wait stops once the post appears or after 15 seconds.
    settleUntil(15000) { feed.binding.feedRecyclerView.scrollToPosition(items().size - 1); items().any { it.postId == postId } }
    return items().first { it.postId == postId }
}

/** The view named [idName] in the feed row of [postId], scrolled into view once the row is laid out. */
fun AppDriver.viewInPost(postId: String, idName: String): View {
    val list = feed.binding.feedRecyclerView
    val row = settleFor {
        list.scrollToPosition(feed.feedAdapter!!.snapshot().items.indexOfFirst { it.postId == postId })
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> list.getChildAdapterPosition(row).let { it >= 0 && feed.feedAdapter!!.peek(it)?.postId == postId } }
    }
    // The id is resolved by its name from the row's own package, and the call fails if the row has
    // no such view.
    return row.findViewById(row.resources.getIdentifier(idName, "id", row.context.packageName))!!
}

/** Taps the view named [idName] in the feed row of [postId]. */
fun AppDriver.tapInPost(postId: String, idName: String) {
    viewInPost(postId, idName).performClick()
    // The short settle lets the click's effects run before the caller checks them.
    settle(300)
}
