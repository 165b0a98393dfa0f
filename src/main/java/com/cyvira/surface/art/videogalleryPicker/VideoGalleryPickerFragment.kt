/*
 * Hosts a Compose screen where the user either picks an image from the gallery or starts a camera
 * scan. newInstance packs the creation source, an optional reference image id and an openGallery
 * flag into the arguments, and lazy properties read them on first access. onCreate registers the
 * permission launcher, and onCreateView builds the screen and can open the picker once on its own.
 * onViewCreated makes back finish the activity and, unless the source is USER_POST, asks the view
 * model for the trial status. onCameraPermissionGranted puts SelfieFragment on the back stack in
 * place of this fragment.
 */
package com.cyvira.surface.art.videogalleryPicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.google.firebase.sessions.CallbackAdapter
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.surface.art.R
import com.cyvira.surface.art.commons.data.repository.AiLooksRepositoryImpl
import com.cyvira.surface.art.selfie.SelfieFragment
import com.cyvira.surface.art.videogalleryPicker.viewmodel.VideoGalleryPickerViewModel
import com.cyvira.surface.art.videogalleryPicker.viewmodel.VideoGalleryPickerViewModelFactory

class VideoGalleryPickerFragment : Fragment() {
    /**
     * viewModels calls the factory only when no instance exists yet for this fragment, so the
     * repository chain is built once per view model, not once per view.
     */
    private val viewModel: VideoGalleryPickerViewModel by viewModels {
        VideoGalleryPickerViewModelFactory(AiLooksRepositoryImpl(NetworkRequestHandler()))
    }

    // The reference image id, read by the gallery route (GameDetailEventHandler kind 16).
    val poster: Lazy<String?> = lazy {
        arguments?.getString(ARG_REFERENCE_IMAGE_ID)
    }
    /**
     * Delegating to the same Lazy object means both names share one cached value.
     */
    private val referenceImageId: String? by poster

    /**
     * valueOf throws IllegalArgumentException if the stored string is not an exact constant name,
     * for example "USER_POST" maps to USER_POST; a missing argument falls back to AI_LOOK.
     */
    val aiLooksCreationSource: Lazy<AiLooksCreationSource> = lazy {
        arguments?.getString(ARG_AI_AVATAR_CREATION_SOURCE)
            ?.let { AiLooksCreationSource.valueOf(it) }
            ?: AiLooksCreationSource.AI_LOOK
    }
    private val creationSource: AiLooksCreationSource by aiLooksCreationSource

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment is started, so this
        // happens in onCreate.
        // A granted camera permission opens the selfie screen, a denied one shows a toast.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            CallbackAdapter(this, 9).onActivityResult(permissions)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null when there is no arguments bundle; getBoolean gives false when the key is absent.
        val shouldOpenGallery = arguments?.getBoolean("openGallery")
        return ComposeView(requireContext()).apply {
            setContent {
                // A picked photo goes to the review screen (GameDetailEventHandler kind 16).
                val pickMediaLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.PickVisualMedia()
                ) { uri ->
                    GameDetailEventHandler(this@VideoGalleryPickerFragment, 16).invoke(uri)
                }

                // Back leaves the activity; the camera asks for its permission first; the
                // trials-exhausted sheet's button also closes the activity.
                VideoGalleryPickerScreen(
                    viewModel = viewModel,
                    onBackPressed = { VideoGalleryPickerCallback(this@VideoGalleryPickerFragment, 2).invoke() },
                    onStartScanClicked = { VideoGalleryPickerCallback(this@VideoGalleryPickerFragment, 3).invoke() },
                    onGalleryClicked = { pickMediaLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                    onGenerationTrialsExhausted = { VideoGalleryPickerCallback(this@VideoGalleryPickerFragment, 4).invoke() }
                )
                // Keyed on the flag, so it runs on first composition and not on recomposition;
                // removing the key afterwards makes a recreated view read false, for example when
                // popping back from the selfie screen, so the picker is not reopened.
                LaunchedEffect(shouldOpenGallery) {
                    if (shouldOpenGallery == true) {
                        pickMediaLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                        arguments?.remove("openGallery")
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Exit the activity when back is pressed
                    requireActivity().finish()
                }
            }
        )

        // Any source other than USER_POST, including the AI_LOOK default, triggers the trial
        // check.
        if (creationSource != AiLooksCreationSource.USER_POST) {
            viewModel.checkGenerationTrialStatus()
        }
    }

    /**
     * The camera may be used: the selfie screen opens.
     */
    fun onCameraPermissionGranted() {
        showSelfieFragment()
    }

    private fun showSelfieFragment() {
        val transaction = parentFragmentManager.beginTransaction()
        // Passes on the same creation source and reference id this fragment received.
        val selfieFragment = SelfieFragment.newInstance(
            creationSource = creationSource,
            referenceImageId = referenceImageId
        )
        // Replace destroys this fragment's view but addToBackStack keeps the fragment, so back
        // returns here with a fresh view.
        transaction.replace(R.id.fragment_container_view, selfieFragment)
        transaction.addToBackStack("SelfieFragment")
        transaction.commit()
    }

    companion object {

        private const val ARG_AI_AVATAR_CREATION_SOURCE = "ARG_AI_AVATAR_CREATION_SOURCE"
        private const val ARG_REFERENCE_IMAGE_ID = "ARG_REFERENCE_IMAGE_ID"

        fun newInstance(
            creationSource: AiLooksCreationSource = AiLooksCreationSource.AI_LOOK,
            referenceImageId: String? = null,
            openGallery: Boolean = false
        ): VideoGalleryPickerFragment {
            return VideoGalleryPickerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_AI_AVATAR_CREATION_SOURCE, creationSource.name)
                    putString(ARG_REFERENCE_IMAGE_ID, referenceImageId)
                    // This literal key must match the one read in onCreateView and removed in the
                    // LaunchedEffect.
                    putBoolean("openGallery", openGallery)
                }
            }
        }
    }

}
