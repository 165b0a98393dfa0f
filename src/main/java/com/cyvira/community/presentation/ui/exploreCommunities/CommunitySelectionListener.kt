/*
 * Turns a community id from an adapter click into one of three actions, chosen when the listener
 * is built: open that community's home screen with the back stack cleared, ask the activity's view
 * model to join it, or hand the id back to the calling screen and close. Because it implements the
 * function type, an instance can be passed straight in as a (String) -> Unit callback.
 */
package com.cyvira.community.presentation.ui.exploreCommunities

import android.app.Activity
import android.content.Intent

import com.cyvira.android.redirectionManager.model.CommunityHomeRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer

class CommunitySelectionListener(
    private val activity: ExploreCommunitiesActivity,
    private val actionType: Int // 0 = Icon click, 1 = Join click, 2 = Open click
) : (String) -> Unit {
    override fun invoke(communityId: String) {
        when (actionType) {
            0 -> {
                // The id is wrapped in a home redirection model and serialized into the payload
                // for the HOME screen.
                NostraRedirectionManager.openHomeClearTop(
                    activity,
                    NostraRedirectionDataModel(RedirectionConstants.ScreenName.HOME, ObjectSerializer.serialize(CommunityHomeRedirectionDataModel.serializer(), CommunityHomeRedirectionDataModel(communityId)))
                )
            }
            1 -> {
                activity.viewModel.joinCommunity(communityId) // Trigger join action
            }
            else -> {
                // Any actionType other than 0 or 1, such as 2 or 5, lands here, and the id is
                // returned under the "community_id" extra.
                val resultIntent = Intent().apply {
                    putExtra("community_id", communityId)
                }
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }
}
