package com.cyvira.userprofilev2.editprofile.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.factory.LazyFactory
import app.profile.edit.EditProfileClickListener
import app.profile.edit.ImagePickResultCallback
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.FragmentEditProfileBinding
import com.cyvira.userprofilev2.editprofile.data.EditProfileUserData
import com.cyvira.userprofilev2.editprofile.presentation.viewmodel.EditProfileUiState
import com.cyvira.userprofilev2.editprofile.presentation.viewmodel.EditProfileViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Edit screen for the current user's profile. It prefills fields from the passed user data, lets
 * the user pick a new avatar, and closes itself once the view model reports a successful update.
 */
class EditProfileFragment : NostraBaseFragment() {
    companion object {
        /**
         * Class simple name, for use as a log tag.
         */
        private val TAG: String = EditProfileFragment::class.java.simpleName
    }

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: FragmentEditProfileBinding

    /**
     * LazyFactory builds the view model, which is scoped to this fragment and survives
     * configuration changes.
     */
    val viewModel: EditProfileViewModel by viewModels {
        LazyFactory(6).invoke() as ViewModelProvider.Factory
    }

    // PhotoPicker → registered when the fragment is constructed
    @Suppress("UNCHECKED_CAST")
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ImagePickResultCallback(this, 0) as ActivityResultCallback<Uri?>
        )

    /**
     * Initialize View Binding
     *
     * @param inflater - Layout inflater
     * @param container - ViewGroup parent
     * @param savedInstanceState - Bundle saved state
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Start collecting flows, restore args, resources etc.
     *
     * @param view - View — the view returned from onCreateView()
     * @param savedInstanceState - Bundle saved state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base fragment's setup runs before any view on this screen is wired.
        super.onViewCreated(view, savedInstanceState)

        /**
         * Provide user data to view model if it is passed
         */
        val editProfileUserData: EditProfileUserData? =
                       arguments?.getSerializable("data") as? EditProfileUserData
        // The "data" argument is optional; without it the view model keeps its own defaults and
        // the fields below stay empty.
        if (editProfileUserData != null) {
            viewModel.provideExistingUserData(editProfileUserData)
        }

        /**
         * Fill the input fields with the non-blank values of the passed user data
         */
        mapOf(
            binding.fullNameInput to editProfileUserData?.fullName,
            binding.displayNameInput to editProfileUserData?.userName,
            binding.bioInput to editProfileUserData?.bioDescription,
            binding.instaInput to editProfileUserData?.instaHandle,
            binding.fbInput to editProfileUserData?.fbHandle,
            binding.discordInput to editProfileUserData?.discordHandle,
        ).forEach { (editText, value) ->
            value?.takeUnless { it.isBlank() }?.let { editText.setText(it) }
        }

        /**
         * Load user avatar image from the passed user data
         */
        binding.imageViewProfilePicture.loadImageIntoView(
                        url = editProfileUserData?.userAvatar,
                        placeholder = R.drawable.placeholder,
                        crossFade = true
        )

        /**
         * Observe view model lifecycle state flow and set UI accordingly
         */
        val stateFlow: StateFlow<EditProfileUiState> = viewModel.uiState
        // Collection is tied to the view lifecycle, not the fragment, so it is cancelled when the
        // view is destroyed and never touches a stale binding after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and restarts it on return; because
            // uiState is a StateFlow, the restart replays the current state, and
            // distinctUntilChanged drops repeats of an equal state.
            stateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle,
                                   Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collectLatest {
                    /**
                     * Load user avatar image - first the updated
                     * avatar, then the one of the existing user data
                     */
                    binding.imageViewProfilePicture.loadImageIntoView(
                            url = it.updatedUserAvatarUrl
                                    ?: it.existingUserData?.userAvatar,
                            placeholder = R.drawable.placeholder,
                            crossFade = true
                    )

                    /**
                     * Show or hide progress bar
                     */
                    binding.progressBar.visibility =
                         if (it.loading) View.VISIBLE else View.GONE
                    /**
                     * Close this fragment after successful
                     * edit profile
                     */
                    if (it.editSuccess) {
                        // This runs on every emitted state whose editSuccess is true, so one
                        // distinct success state is tracked once. Tracking happens before
                        // navigating up, while the fragment is still attached.
                        NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
                            eventName = "profile_updated",
                            mapOf(
                                "user_id" to
                                         UserLoginStateManager.getUserId(),
                                "screen_name" to
                                        "edit_profile"
                            )
                        )
                        // Leaves this screen after a successful save; the same call backs the back
                        // button.
                        findNavController().navigateUp()
                    }
                } // End Observe view model lifecycle state flow and set UI accordingly
        }

        /**
         * Back click
         */
        binding.btnBack.setOnClickListener(EditProfileClickListener(this, 0))

        /**
         * Image pick click
         */
        binding.imgPick.setOnClickListener(EditProfileClickListener(this, 1))

        /**
         * Update profile click
         */
        binding.btnUpdate.setOnClickListener(EditProfileClickListener(this, 2))

    } // End of onViewCreated()

    /**
     * Initialize Activity Result Launcher to handle the response
     */
    @Suppress("UNCHECKED_CAST")
    val startActivityLauncher: ActivityResultLauncher<Intent> =
                registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    // The crop screen's result carries the cropped image; a cancelled crop leaves
                    // the view model untouched.
                    ImagePickResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
                )

}
