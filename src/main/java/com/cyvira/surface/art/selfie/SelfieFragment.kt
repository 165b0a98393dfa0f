/*
 * Hosts the selfie capture screen in a ComposeView and hands off to the review fragment once the
 * view model reports a selected image URI. newInstance stores the creation source and an optional
 * reference image id as arguments, and both are read lazily on first use. The Compose content
 * observes uiState.selectedImageUri and, when it turns non-null, replaces the shared container
 * with AiLooksReviewFragment on the back stack. The view model's clear runs each time this
 * fragment's view is destroyed.
 */
package com.cyvira.surface.art.selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.surface.art.review.AiLooksReviewFragment
import com.cyvira.surface.art.review.models.UserImageSelectionScreenType
import com.cyvira.surface.art.R
import com.cyvira.surface.art.selfie.extensions.getLooksCreationSource
import com.cyvira.surface.art.selfie.vm.SelfieViewModel
import com.cyvira.surface.art.selfie.vm.SelfieViewModelFactory

class SelfieFragment : Fragment() {

    /**
     * Scoped to this fragment and built by SelfieViewModelFactory, so the same instance outlives
     * view re-creation.
     */
    private val viewModel: SelfieViewModel by viewModels { SelfieViewModelFactory() }

    /**
     * Nullable because newInstance stores referenceImageId as given, including null.
     */
    private val referenceImageId by lazy {
        arguments?.getString("ARG_REFERENCE_IMAGE_ID")
    }

    /**
     * requireArguments throws if the fragment was created without an arguments bundle, so
     * instances must come from newInstance.
     */
    private val creationSource by lazy {
        requireArguments().getLooksCreationSource("ARG_AI_AVATAR_CREATION_SOURCE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Back navigation pops the parent manager's back stack, returning to whatever
                // screen added this fragment.
                val onBackPressed = {
                    parentFragmentManager.popBackStack()
                    Unit
                }

                SelfieScreen(viewModel, onBackPressed)

                // Opens the review screen once an image has been selected.
                LaunchedEffect(uiState.selectedImageUri) {
                    // The effect is keyed on the URI, so it reruns only when the URI changes; a
                    // null URI does nothing.
                    uiState.selectedImageUri?.let { uri ->
                        parentFragmentManager.executePendingTransactions()
                        // Added under a back stack name, so pressing back from the review screen
                        // restores this fragment.
                        parentFragmentManager.beginTransaction()
                            .replace(
                                R.id.fragment_container_view,
                                AiLooksReviewFragment.newInstance(
                                    source = creationSource,
                                    referenceImageId = referenceImageId,
                                    uri = uri,
                                    screenType = UserImageSelectionScreenType.SELFIE,
                                ),
                                null
                            )
                            .addToBackStack("AiLooksReviewFragment")
                            .commit()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This also runs when the review fragment replaces this one, because the replaced
        // fragment's view is torn down while it sits on the back stack.
        viewModel.clear()
    }

    companion object {
        fun newInstance(
            creationSource: AiLooksCreationSource,
            referenceImageId: String?,
        ): SelfieFragment {
            return SelfieFragment().apply {
                arguments = Bundle().apply {
                    // The enum is stored by its name string, so the reader must map that name back
                    // to a value.
                    putString("ARG_AI_AVATAR_CREATION_SOURCE", creationSource.name)
                    putString("ARG_REFERENCE_IMAGE_ID", referenceImageId)
                }
            }
        }
    }
}
