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
import com.cyvira.surface.art.R
import com.cyvira.surface.art.selfie.SelfieFragment
import com.cyvira.surface.art.videogalleryPicker.viewmodel.VideoGalleryPickerViewModel

class VideoGalleryPickerFragment : Fragment() {
    private val viewModel: VideoGalleryPickerViewModel by viewModels()

    private val referenceImageId: String? by lazy {
        arguments?.getString(ARG_REFERENCE_IMAGE_ID)
    }

    /**
     * A missing argument falls back to AI_LOOK; a stored name with no matching constant makes
     * valueOf throw IllegalArgumentException.
     */
    private val creationSource: AiLooksCreationSource by lazy {
        arguments?.getString(ARG_AI_AVATAR_CREATION_SOURCE)
            ?.let { AiLooksCreationSource.valueOf(it) }
            ?: AiLooksCreationSource.AI_LOOK
    }

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment is started, so this
        // happens in onCreate.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val shouldOpenGallery = arguments?.getBoolean("openGallery")
        return ComposeView(requireContext()).apply {
            setContent {
                val pickMediaLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.PickVisualMedia()
                ) { uri ->
                }

                VideoGalleryPickerScreen(
                    viewModel = viewModel,
                    onBackClick = { requireActivity().supportFragmentManager.popBackStack() },
                    onCameraClick = { /* TODO: Launch camera */ },
                    onGalleryClick = { pickMediaLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                    onContinueClick = { showSelfieFragment() }
                )
                // Keyed on the flag read at view creation, so this runs once each time the
                // composition starts, not on every recomposition.
                LaunchedEffect(shouldOpenGallery) {
                    if (shouldOpenGallery == true) {
                        pickMediaLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                        // Clearing the flag makes later view recreations (returning from the back
                        // stack, configuration changes) read false, so the picker opens only once.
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

        // The trial check is skipped only for USER_POST.
        if (creationSource != AiLooksCreationSource.USER_POST) {
            viewModel.checkGenerationTrialStatus()
        }
    }

    private fun showSelfieFragment() {
        val transaction = parentFragmentManager.beginTransaction()
        val selfieFragment = SelfieFragment.newInstance(
            creationSource = creationSource,
            referenceImageId = referenceImageId
        )
        transaction.replace(R.id.main_container, selfieFragment)
        // With the back stack entry, popping SelfieFragment recreates this fragment's view and
        // runs onCreateView again.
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
                    // Stored by enum name so that creationSource can rebuild it with valueOf.
                    putString(ARG_AI_AVATAR_CREATION_SOURCE, creationSource.name)
                    putString(ARG_REFERENCE_IMAGE_ID, referenceImageId)
                    putBoolean("openGallery", openGallery)
                }
            }
        }
    }

}
