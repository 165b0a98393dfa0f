/*
 * Wraps a jump of the fragment's comments list to position 0 in a Runnable so it can be run later.
 */
package com.cyvira.community.presentation.ui.comment.fragment

class ScrollToTopRunnable(
    private val fragment: CommentsBottomSheetFragment,
) : Runnable {
    override fun run() {
        fragment.binding.rvComments.scrollToPosition(0)
    }
}
