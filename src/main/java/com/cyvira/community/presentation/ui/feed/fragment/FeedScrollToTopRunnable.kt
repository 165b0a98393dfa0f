package com.cyvira.community.presentation.ui.feed.fragment

/** Runnable to scroll feed to top */
class FeedScrollToTopRunnable(
    private val fragment: CommunityTabFragmentV2,
) : Runnable {
    override fun run() {
        // Jumps without animation, so long lists do not scroll through every item.
        fragment.binding.feedRecyclerView.scrollToPosition(0)
    }
}
