package com.cyvira.surface.art.generation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.surface.art.generation.vm.AiLooksGenerationViewModel

class AiLooksGenerationFragment : Fragment() {
    private val viewModel: AiLooksGenerationViewModel by viewModels { FullScreenViewModelFactoryProvider() }
    /**
     * creation_source and argument must be present in the arguments; a missing key or a value of
     * another type throws on first access.
     */
    private val creationSource: AiLooksCreationSource by lazy { requireArguments()["creation_source"] as AiLooksCreationSource }
    private val argument: String by lazy { requireArguments()["argument"] as String }
    /**
     * Optional extra value; null when the arguments carry no extra_argument entry.
     */
    private val extraArgument: Any? by lazy { requireArguments()["extra_argument"] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the view lifecycle is below STARTED, so state updates
                // are not drawn off-screen.
                val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
                NostraLogger.log("AiLooksGenerationFragment", "uiProgressState gen state ${uiState.value.uiProgressState}")

                AiLooksGenerationProgressPage(
                    viewModel = viewModel,
                    creationSource = creationSource,
                    argument = argument,
                    onBackPressed = { activity?.onBackPressedDispatcher?.onBackPressed() },
                    onUpdateArgument = { action ->
                        viewModel.handleEvent(action, uiState.value)
                    },
                    completeAiLooksGeneration = { (requireActivity() as? AiLooksCreationFragmentListener)?.completedAiLooksGeneration() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the callback is removed with the view; back finishes the
        // whole activity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        // Runs on every view creation, including after returning from the back stack, with the
        // same argument.
        viewModel.checkForGenerationResult(argument)
    }

    companion object
}
