/*
 * Opens the quick-play 3D object through openUnity when clicked. The context comes from the
 * holder's binding root, and the post's redirection data is serialised as nullable JSON. Both
 * branch values run the identical call, so branch does not change the outcome.
 */
package com.cyvira.community.presentation.ui.feed.adapter.viewHolders

import android.view.View
import com.cyvira.common.data.quickplay.UnityRedirectionData
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.community.data.model.post.Post
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.serialization.builtins.nullable

/**
 * holder supplies only the context; post supplies the data that is sent.
 */
class QuickPlayClickHandler(
    private val post: Post,
    private val holder: CommunityFeedQuickPlay3dObjectPostViewHolder,
    private val branch: Int,
) : (View) -> Unit {
    override fun invoke(view: View) =
        when (branch) {
        0 -> {
            // A post with no content or quickplay data sends the JSON literal null rather than
            // failing.
            NostraRedirectionManager.openUnity(
                context = holder.binding.root.context,
                modeType = null,
                additionalDataJson = ObjectSerializer.json.encodeToString(
                    UnityRedirectionData.serializer().nullable,
                    post.content?.quickplayObject3dData?.unityRedirectionData
                )
            )
        }

        else -> {
            NostraRedirectionManager.openUnity(
                context = holder.binding.root.context,
                modeType = null,
                additionalDataJson = ObjectSerializer.json.encodeToString(
                    UnityRedirectionData.serializer().nullable,
                    post.content?.quickplayObject3dData?.unityRedirectionData
                )
            )
        }
    }
}
