/*
 * Handles clicks on the participant selection screen by actionId: 0 closes the host activity,
 * while 1 and every other id open the suggest-friends screen with no payload.
 */
package com.cyvira.chat.selectparticipant.presentation

import android.view.View

import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants

class SelectParticipantClickListener(val fragment: ChatSelectParticipantFragment, val actionId: Int) : View.OnClickListener {


    override fun onClick(v: View) {
        when(actionId){
            0 -> fragment.requireActivity().finish()
            1 -> NostraRedirectionManager.openSuggestFriends(
                fragment.requireContext(), redirectionDataModel = NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.SUGGEST_FRIENDS,
                    null
                )
            )
            else -> NostraRedirectionManager.openSuggestFriends(
                fragment.requireContext(), redirectionDataModel = NostraRedirectionDataModel(
                    RedirectionConstants.ScreenName.SUGGEST_FRIENDS,
                    null
                )
            )
        }
    }

}
