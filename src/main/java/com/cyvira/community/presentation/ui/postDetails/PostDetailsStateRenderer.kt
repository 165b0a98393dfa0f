/*
 * Maps one state onto the fragment's views: shimmer and error visibility, comment box visibility,
 * then the adapter's item list.
 */
package com.cyvira.community.presentation.ui.postDetails

import android.view.View
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.community.data.model.postDetails.PostDetailsAndCommentsState

internal class PostDetailsStateRenderer(private val fragment: PostDetailsFragmentV2) {
    fun render(state: PostDetailsAndCommentsState) {
        with(fragment.binding) {
            postDetailsShimmer.visibility =
                if (state.postDetailsLoading) View.VISIBLE else View.GONE
            postDetailsErrorView.visibility =
                if (state.postDetailsError != null) View.VISIBLE else View.GONE
            // The comment box shows only when details loaded without error and the login
            // preference does not mark a guest login.
            commentBoxContainer.visibility =
                if (state.postDetailsError == null && !NostraSharedPreferences.getLoginPreference().getBoolean("is_guest_login"))
                    View.VISIBLE
                else
                    View.GONE
            // Keeps the first item for each repeated key, so the adapter never receives duplicate
            // keys.
            val postDetails = state.postDetailsItems.distinctBy { it.key }
            fragment.postDetailsAndCommentsAdapter.submitList(postDetails)
        }
    }
}
