/*
 * Shows a Compose review screen for an image picked for AI looks creation. newInstance packs the
 * creation source, reference image id, optional image URI and screen type into the fragment
 * arguments. onCreateView reads the URI and screen type back and passes them, with the view model
 * and navigation callbacks, to AiLooksReviewPage. The view model is reset whenever the view is
 * destroyed.
 */
package com.cyvira.surface.art.review

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.surface.art.review.models.UserImageSelectionScreenType
import com.cyvira.surface.art.review.vm.AiLooksReviewViewModel
import app.deferred.TaggedInvokable

class AiLooksReviewFragment : Fragment() {

    @Suppress("UNCHECKED_CAST")
    private val viewModelDelegate: AiLooksReviewViewModel by viewModels<AiLooksReviewViewModel>(factoryProducer = FullScreenViewModelFactoryProvider(23) as () -> ViewModelProvider.Factory)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val primaryLazy: Lazy<String?> = lazy(AiLooksReviewAction(this, 0) as () -> String?)
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val secondaryLazy: Lazy<AiLooksCreationSource> = lazy(AiLooksReviewAction(this, 1) as () -> AiLooksCreationSource)

    companion object {
        fun newInstance(
            source: AiLooksCreationSource,
            referenceImageId: String?,
            uri: Uri?,
            screenType: UserImageSelectionScreenType
        ): AiLooksReviewFragment {
            return AiLooksReviewFragment().apply {
                arguments = Bundle().apply {
                    // The enum is stored by name, so a reader must map it back with a matching
                    // valueOf.
                    putString("ARG_AI_AVATAR_CREATION_SOURCE", source.name)
                    putString("ARG_REFERENCE_IMAGE_ID", referenceImageId)
                    // Without a URI no key is written; onCreateView then reads null and passes
                    // Uri.EMPTY instead.
                    if (uri != null) {
                        putParcelable("selectedImageUri", uri)
                    }
                    putSerializable("screenType", screenType)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val uri = arguments?.getParcelable<Uri>("selectedImageUri")
        // The non-null cast makes screenType a hard precondition: arguments missing it throw here.
        val screenType = arguments?.getSerializable("screenType") as UserImageSelectionScreenType

        return ComposeView(requireContext()).apply {
            setContent {
                // Retaking a photo goes back to the picker (GameDetailEventHandler kind 13), retaking
                // a selfie to the camera; a validated photo goes on to the persona screen.
                AiLooksReviewPage(
                    viewModel = viewModelDelegate,
                    uri = uri ?: Uri.EMPTY,
                    screenType = screenType,
                    onSelect = { openGallery -> GameDetailEventHandler(this@AiLooksReviewFragment, 13).invoke(openGallery) },
                    onBack = { AiLooksReviewAction(this@AiLooksReviewFragment, 2).invoke() },
                    onRetry = { AiLooksReviewAction(this@AiLooksReviewFragment, 3).invoke() },
                    onValidated = { TaggedInvokable(14, this@AiLooksReviewFragment, uri).invoke() },
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the view model outlives the view, reset runs on every view teardown rather than
        // only when the fragment is destroyed.
        viewModelDelegate.reset()
    }

}
