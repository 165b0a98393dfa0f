/*
 * Opens Unity when a quick-play share-game post is clicked, serializing the post's Unity
 * redirection data and handing it to NostraRedirectionManager with the view holder's context. Mode
 * 0 and any other mode take the same path.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.view.View
import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.community.data.model.post.Post
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.serialization.builtins.nullable

class QuickPlayShareGameClickListener(
    val post: Post,
    val viewHolder: CommunityFeedQuickPlayShareGamePostViewHolder,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                openUnity(viewHolder, post)
            }
            else -> {
                openUnity(viewHolder, post)
            }
        }
    }

    private fun openUnity(viewHolder: CommunityFeedQuickPlayShareGamePostViewHolder, post: Post) {
        // A missing content, quickplayShareGameData or unityRedirectionData yields null, which the
        // nullable serializer accepts.
        NostraRedirectionManager.openUnity(
            viewHolder.itemView.context,
            null,
            ObjectSerializer.serialize(
                UnityRedirectionData.serializer().nullable,
                post.content?.quickplayShareGameData?.unityRedirectionData
            )
        )
    }
}
