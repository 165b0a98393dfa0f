/*
 * Hosts the AI looks generation progress screen as a Compose view inside a fragment. A
 * fragment-scoped view model exposes a UI state flow that the content collects. Values read lazily
 * from the fragment arguments go into AiLooksGenerationProgressPage, together with callbacks for
 * back, argument updates and completion. Once the view exists, a back callback tied to the view
 * lifecycle is registered, and the view model is asked to check for a generation result for
 * argument.
 */
package com.cyvira.surface.art.generation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.surface.art.generation.vm.AiLooksGenerationViewModel

class AiLooksGenerationFragment : Fragment() {
    @Suppress("UNCHECKED_CAST")
    val viewModel: AiLooksGenerationViewModel by viewModels(factoryProducer = FullScreenViewModelFactoryProvider(19) as () -> ViewModelProvider.Factory)
    /**
     * The creation source and the job id must be present in the arguments
     * (ARG_AI_AVATAR_CREATION_SOURCE, ARG_AVATAR_GENERATION_JOB_ID); a missing one throws on first
     * access.
     */
    @Suppress("UNCHECKED_CAST")
    private val creationSource: AiLooksCreationSource by lazy(GenerationFragmentArgLambda(this, 0) as () -> AiLooksCreationSource)
    @Suppress("UNCHECKED_CAST")
    private val argument: String by lazy(GenerationFragmentArgLambda(this, 1) as () -> String)
    /**
     * The draft id (ARG_DRAFT_ID), needed to ask for more looks.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val extraArgumentDelegate: Lazy<String> = lazy(GenerationFragmentArgLambda(this, 2) as () -> String)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the lifecycle is below STARTED; reading value here makes
                // this content recompose, and log again, on every new state.
                val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
                NostraLogger.log("AiLooksGenerationFragment", "uiProgressState gen state ${uiState.value.uiProgressState}")

                // The in-page back action goes through the activity's dispatcher, so it reaches
                // the callback added in onViewCreated; completion is forwarded only when the host
                // activity implements AiLooksCreationFragmentListener and does nothing otherwise.
                AiLooksGenerationProgressPage(
                    viewModel = viewModel,
                    creationSource = creationSource,
                    argument = argument,
                    onBackPressed = { activity?.onBackPressedDispatcher?.onBackPressed() },
                    onUpdateArgument = { action ->
                        GenerationFragmentArgLambda(this@AiLooksGenerationFragment, action).invoke()
                    },
                    completeAiLooksGeneration = { (requireActivity() as? AiLooksCreationFragmentListener)?.completedAiLooksGeneration() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so it is removed when the view is destroyed and added again
        // for each new view; back then closes the whole activity instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        // Runs on every view creation, after the back callback is registered.
        viewModel.checkForGenerationResult(argument)
    }

    companion object
}
