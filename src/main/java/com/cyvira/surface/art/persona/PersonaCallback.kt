/*
 * Resolves one of several fragment-bound actions picked by an integer type: reading the reference
 * image id, parsing the creation source from arguments, checking data-privacy acceptance before
 * generation, or starting generation. Type 2 shows a privacy sheet if consent is missing and gives
 * it a new instance of this class with type 3 as its callback.
 */
package com.cyvira.surface.art.persona

import app.deferred.TaggedInvokable
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.presentation.bottomsheet.SurfaceArtPrivacyBottomSheetFragment
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences

class PersonaCallback(
    private val fragment: AiLooksPersonaFragment,
    private val type: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (type) {
            0 -> fragment.arguments?.getString("ARG_REFERENCE_IMAGE_ID")
            // Enum valueOf throws IllegalArgumentException for a name that matches no constant, so
            // a missing argument and an unknown one both fail here.
            1 -> AiLooksCreationSource.valueOf(
                fragment.arguments?.getString("ARG_AI_AVATAR_CREATION_SOURCE")
                    ?: throw IllegalArgumentException("AiAvatarCreationSource can't be null")
            )

            2 -> {
                val prefs = NostraSharedPreferences.getLoginPreference()
                val isAccepted = LoginPreference.getBoolean(prefs, "is_data_privacy_accepted")
                if (!isAccepted) {
                    SurfaceArtPrivacyBottomSheetFragment().apply {
                        // Type 3 has no branch of its own and falls into else, so this callback
                        // starts generation.
                        callback = TaggedInvokable(13, fragment, PersonaCallback(fragment, 3))
                        // Not cancelable, so the sheet cannot be dismissed by back press or an
                        // outside touch.
                        setCancelable(false)
                    }.also { it.show(fragment.childFragmentManager, it.tag) }
                } else {
                    fragment.viewModel.handleGenerationClick(
                        fragment.creationSource.value,
                        fragment.sourceLazy.value,
                    )
                }
                // Both paths of this branch return Unit, whichever one ran.
                Unit
            }

            else -> {
                // Reached for type 3 and for any value outside 0 to 2, and returns whatever
                // handleGenerationClick returns.
                fragment.viewModel.handleGenerationClick(
                    fragment.creationSource.value,
                    fragment.sourceLazy.value,
                )
            }
        }
}
