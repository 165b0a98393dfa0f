/*
 * Routes the two buttons of the AI looks profile screen by the click type it was built with. A
 * retry reloads the first page through the fragment's view model. A create click opens the AI
 * looks screen with serialized arguments that mark the profile as the source.
 */
package com.cyvira.userprofilev2.profile_ai_looks.presentation

import android.view.View
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer

enum class ClickType {
    ON_RETRY_CLICK,
    ON_CREATE_BUTTON_CLICK
}

class ProfileAiLooksClickListener(
    private val fragment: ProfileAiLooksFragment,
    private val clickType: ClickType
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType){
            // Passing true asks for a fresh first page, while the fragment's scroll handler passes
            // false for later pages.
            ClickType.ON_RETRY_CLICK -> { fragment.viewModel.fetchSurfaceArtLooks(true)}
            ClickType.ON_CREATE_BUTTON_CLICK -> {
                // The arguments are sent as a JSON string made with the serializer, with no
                // reference image.
                NostraRedirectionManager.openAiLooks(
                    fragment.requireContext(),
                    NostraRedirectionDataModel(
                        screenName = RedirectionConstants.ScreenName.SURFACE_ART,
                        data = ObjectSerializer.json.encodeToString(
                            AiLooksActivityArgs.serializer(),
                            AiLooksActivityArgs(
                                source = AiLooksCreationSource.PROFILE,
                                referenceImageId = null,
                            )
                        )
                    )
                )
            }
        }
    }
}
