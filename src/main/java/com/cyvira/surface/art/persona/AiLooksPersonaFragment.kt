/*
 * Renders PersonaScreen for an AI look and, once the view model marks persona selection as
 * completed, replaces itself with AiLooksGenerationFragment. onCreateView hands the picked image
 * URI to the fragment-scoped view model and draws the screen from its state flow. Two
 * LaunchedEffects react to the completion and error flags in that state. While the fragment is
 * started, a receiver turns upload progress and result broadcasts from FileUploadForegroundService
 * into applyDraftStatus calls, which feed the same state back to the screen. The persona state is
 * reset when the view is destroyed.
 */
package com.cyvira.surface.art.persona

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.data.surface_art.AiLooksGenerationState
import com.cyvira.common.sharedPreferences.AiLooksPreferences
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.fileUpload.FileUploadConstants
import com.cyvira.fileUpload.services.fileUpload.FileUploadForegroundService
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceProgressResponse
import com.cyvira.fileUpload.services.fileUpload.models.UploadServiceResultModel
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.surface.art.generation.AiLooksGenerationFragment
import com.cyvira.surface.art.R
import com.cyvira.surface.art.persona.vm.AiLooksPersonaViewModel
import com.cyvira.surface.art.persona.vm.AiLooksPersonaViewModelFactory

class AiLooksPersonaFragment : Fragment() {
    companion object {
        private const val ARG_SELECTED_IMAGE_URI = "selectedImageUri"
        private const val ARG_AI_AVATAR_CREATION_SOURCE = "ARG_AI_AVATAR_CREATION_SOURCE"
        private const val ARG_AVATAR_GENERATION_JOB_ID = "ARG_AVATAR_GENERATION_JOB_ID"
        private const val ARG_DRAFT_ID = "ARG_DRAFT_ID"
    }

    /**
     * Scoped to the fragment rather than its view, so it survives view recreation, for example
     * while this fragment sits on the back stack.
     */
    val viewModel: AiLooksPersonaViewModel by viewModels { AiLooksPersonaViewModelFactory() }
    /**
     * The reference image id (ARG_REFERENCE_IMAGE_ID); null when the look starts from no earlier
     * image.
     */
    val sourceLazy: Lazy<String?> = lazy { PersonaCallback(this, 0).invoke() as String? }
    /**
     * Reads the raw string, which equals ARG_AI_AVATAR_CREATION_SOURCE's value. A missing argument
     * falls back to COVER_PHOTO. A name that matches no enum constant makes valueOf throw
     * IllegalArgumentException on first access.
     */
    val creationSource = lazy { (arguments?.getString("ARG_AI_AVATAR_CREATION_SOURCE")?.let { AiLooksCreationSource.valueOf(it) } ?: AiLooksCreationSource.COVER_PHOTO) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // May be null when no URI was passed; setPersonaData receives it as is.
        val selectedPhotoUri: Uri? = arguments?.getParcelable(ARG_SELECTED_IMAGE_URI)
        viewModel.setPersonaData(selectedPhotoUri)

        return ComposeView(requireContext()).apply {
            setContent {
                val uiState by viewModel.state.collectAsStateWithLifecycle()

                // Continue checks the data-privacy consent first, then starts the creation.
                PersonaScreen(
                    viewModel,
                    { PersonaCallback(this@AiLooksPersonaFragment, 2).invoke() }
                )

                // Keyed on the flag, so the block runs again only when the flag changes, not on
                // every recomposition.
                LaunchedEffect(uiState.onPersonaSelectionCompleted){
                    if(uiState.onPersonaSelectionCompleted){
                        // Without a job id the effect ends here: no state change and no
                        // navigation.
                        val jobId = uiState.updateDraftStatusResponseData?.featureResponse?.aiAvatarResponse?.avatarGenerationJobId?: return@LaunchedEffect
                        (NostraSharedPreferences.sharedLazy.value as AiLooksPreferences).setState(
                            AiLooksGenerationState.GENERATING)
                        val draftId =
                            uiState.updateDraftStatusResponseData?.draftId ?: return@LaunchedEffect
                        // The generation fragment takes this one's place in the container. The
                        // back-stack entry lets back navigation restore the persona screen.
                        parentFragmentManager.beginTransaction()
                            .replace(
                                R.id.fragment_container_view,
                                AiLooksGenerationFragment().apply {
                                    // Passes the creation source by enum name, plus the job id and
                                    // draft id taken from the draft status response.
                                    arguments = Bundle().apply {
                                        putString(ARG_AI_AVATAR_CREATION_SOURCE, creationSource.value.name)
                                        putString(ARG_AVATAR_GENERATION_JOB_ID, jobId)
                                        putString(ARG_DRAFT_ID, draftId)
                                    }
                                },
                                null
                            )
                            .addToBackStack("AiLooksGenerationFragment")
                            .commit()
                    }
                }

                // Because the effect is keyed on showError, the toast shows once each time the
                // flag turns true, not on every recomposition while it stays true.
                LaunchedEffect(uiState.showError){
                    if(uiState.showError){
                        Toast.makeText(requireContext(),R.string.ai_looks_error_something_went_wrong,Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view. Without this reset, flags such as
        // onPersonaSelectionCompleted could still be set when the view is rebuilt, and the effects
        // above would see them again.
        viewModel.resetPersonaState()

    }

    // Listens for upload progress and results sent by FileUploadForegroundService
    private val uploadStatusBroadCastReceiver: BroadcastReceiver = object :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                FileUploadForegroundService.Companion.ResponseIntentFilterActions.progressAction -> {
                    val fileServiceProgressResponse = intent.getStringExtra(
                        FileUploadForegroundService.Companion.ResponseIntentFilterActions.dataExtra
                    )?.let {
                        // A blank extra counts as no data. Malformed JSON makes decodeFromString
                        // throw inside onReceive.
                        if (it.isNotBlank()) {
                            ObjectSerializer.json.decodeFromString<NostraFileUploadServiceProgressResponse?>(
                                it
                            )
                        } else {
                            null
                        }
                    }

                    // Any decoded progress shows the loader and clears the error. The progress
                    // values themselves are not used.
                    if (fileServiceProgressResponse != null) {
                        viewModel.applyDraftStatus(showLoader = true, showError = false, response = null)
                    }
                }

                FileUploadForegroundService.Companion.ResponseIntentFilterActions.resultAction -> {
                    val resultModel = intent.getStringExtra(
                        FileUploadForegroundService.Companion.ResponseIntentFilterActions.dataExtra
                    )?.let {
                        if (it.isNotBlank()) {
                            ObjectSerializer.json.decodeFromString<UploadServiceResultModel?>(it)
                        } else {
                            null
                        }
                    }

                    if (resultModel != null) {
                        NostraLogger.info("AiLooksPersonaFragment", "File upload result: $resultModel")
                    }
                    // Only SUCCESS forwards the response data. A missing, blank or non-SUCCESS
                    // result falls to the else branch and shows the error.
                    if (resultModel?.status == FileUploadConstants.UploadServiceTaskResultStatus.SUCCESS) {
                        viewModel.applyDraftStatus(
                            showLoader = false,
                            showError = false,
                            response = resultModel.responseData
                        )
                    } else {
                        NostraLogger.debug("Upload Error", "$resultModel")
                        viewModel.applyDraftStatus(showLoader = false, showError = true, response = null)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction(FileUploadForegroundService.Companion.ResponseIntentFilterActions.progressAction)
            addAction(FileUploadForegroundService.Companion.ResponseIntentFilterActions.resultAction)
        }

        // Registered on the activity and matched by the unregister in onStop, so broadcasts arrive
        // only while the fragment is started; any sent while it is stopped are missed.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(
            requireActivity(),
            uploadStatusBroadCastReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        // Must use the same activity context used for registration. Unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(uploadStatusBroadCastReceiver)
    }
}
