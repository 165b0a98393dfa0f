/*
 * Routes clicks on the select-AI-looks screen to one of three actions chosen by the integer given
 * at construction: popping the fragment off the back stack, reloading looks through the fragment's
 * view model, or opening the AI looks creation screen. Each action goes through the fragment, so
 * the fragment must be attached when a click arrives, because requireActivity and requireContext
 * throw otherwise.
 */
package com.cyvira.community.create.presentation

import android.view.View
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.community.create.presentation.viewmodel.SelectAiLooksViewModel
import com.cyvira.network.utils.ObjectSerializer

// Shared click handler for the select-AI-looks screen; [func] selects the action.
class SelectAiLooksClickListener(val fragment: SelectAiLooksFragment, val func: Int) :
    View.OnClickListener {
    /**
     * The clicked view is ignored, and the branch depends only on func, which is fixed when the
     * listener is created.
     */
    override fun onClick(v: View?) {
        when (func) {
            // Closes the picker by popping it off the activity's back stack.
            0 -> fragment.requireActivity().supportFragmentManager.popBackStack()

            // Retries loading the next page of looks.
            1 -> fragment.selectAiLooksViewModel.value.loadAiLooks(false)

            // Case 2 and any value other than 0 and 1 build the same request: AiLooksActivityArgs
            // with source SELECT_AI_LOOK and a null second argument, encoded to a JSON string by
            // ObjectSerializer.json and paired with the SURFACE_ART screen name for
            // NostraRedirectionManager.
            2 ->
                NostraRedirectionManager.openAiLooks(
                    fragment.requireContext(),
                    NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.SURFACE_ART,
                        ObjectSerializer.json.encodeToString(
                            AiLooksActivityArgs.serializer(),
                            AiLooksActivityArgs(
                                source = AiLooksCreationSource.SELECT_AI_LOOK,
                                null,
                            ),
                        ),
                    ),
                )

            else ->
                NostraRedirectionManager.openAiLooks(
                    fragment.requireContext(),
                    NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.SURFACE_ART,
                        ObjectSerializer.json.encodeToString(
                            AiLooksActivityArgs.serializer(),
                            AiLooksActivityArgs(
                                source = AiLooksCreationSource.SELECT_AI_LOOK,
                                null,
                            ),
                        ),
                    ),
                )
        }
    }
}
