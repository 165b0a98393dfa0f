/*
 * Serves as the click callback for surface-art image posts. It reports the first avatar's
 * referenceImageId to onItemClick, wrapped in SurfaceArtImagePostClicked, or shows a short
 * generic-failure toast. Two public constructors differ only in argument order, and that order
 * picks mode 1 or 0; both modes behave alike.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.view.View
import android.widget.Toast
import com.cyvira.community.R
import com.cyvira.community.data.model.feed.SurfaceArtImagePostClicked
import com.cyvira.community.data.model.post.SurfaceArtImagePostContent
import kotlin.jvm.functions.Function1

class SurfaceArtImageClickListener
    private constructor(
        val mode: Int,
        val content: SurfaceArtImagePostContent,
        val viewHolder: CommunityFeedSurfaceArtImagePostViewHolder,
        val onItemClick: (Any) -> Unit
    ) :
    Function1<View, Unit> {
    // Implementing Function1<View, Unit> lets an instance be passed wherever a (View) -> Unit
    // click lambda is expected.
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                // The toast shows only when the chain yields null, meaning there are no avatars or
                // the first avatar lacks a referenceImageId.
                content.avatars.firstOrNull()?.referenceImageId?.let { it1 ->
                    onItemClick(SurfaceArtImagePostClicked(it1))
                }
                    ?: Toast.makeText(
                        viewHolder.binding.root.context,
                        R.string.pcplay_core_transactions_generic_failed,
                        Toast.LENGTH_SHORT
                    ).show()
            }
            else -> {
                content.avatars.firstOrNull()?.referenceImageId?.let {
                    onItemClick.invoke(SurfaceArtImagePostClicked(it))
                }
                    ?: Toast.makeText(
                        viewHolder.binding.root.context,
                        R.string.pcplay_core_transactions_generic_failed,
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }

    }

    // The order content, viewHolder, onItemClick selects mode 1.
    constructor(
        content: SurfaceArtImagePostContent,
        viewHolder: CommunityFeedSurfaceArtImagePostViewHolder,
        onItemClick: (Any) -> Unit
    ) : this(
        1,
        content,
        viewHolder,
        onItemClick
    )

    // Placing onItemClick before viewHolder selects mode 0.
    constructor(
        content: SurfaceArtImagePostContent,
        onItemClick: (Any) -> Unit,
        viewHolder: CommunityFeedSurfaceArtImagePostViewHolder
    ) : this(
        0,
        content,
        viewHolder,
        onItemClick
    )

}
