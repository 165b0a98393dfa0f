/*
 * Shows a Compose page for a list of avatars, starting from SurfaceArtFullScreenData that travels
 * as a JSON string in the fragment arguments. newInstance encodes that data with
 * ObjectSerializer.json under ARG_FEED_STATE. onCreateView decodes the same key and hands the
 * result to the view model before composing the page. Page callbacks are routed to action objects
 * built from this fragment and a numeric selector. A back press reports isAvatarListModified to
 * the host activity as a result extra and then finishes that activity.
 */
package com.cyvira.surface.art.fullscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.firebase.sessions.CallbackAdapter
import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.data.surface_art.AiLooksFullScreenSource
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.data.surface_art.SurfaceArtFullScreenData
import com.cyvira.community.presentation.ui.feed.adapter.viewHolders.GameDetailEventHandler
import com.cyvira.community.presentation.ui.feed.fullScreenContent.FullScreenViewModelFactoryProvider
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.surface.art.fullscreen.vm.AiLooksFullScreenViewModel

class AiLooksFullScreenFragment : Fragment() {

    /**
     * The suppression covers casting FullScreenViewModelFactoryProvider(16) to a function that
     * returns ViewModelProvider.Factory; the viewModels delegate calls it lazily, on first access
     * to screenViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    private val screenViewModel: AiLooksFullScreenViewModel by viewModels(
        factoryProducer = FullScreenViewModelFactoryProvider(16) as () -> ViewModelProvider.Factory
    )

    /**
     * Returns the same fragment-scoped instance the page uses; like any viewModels access, it
     * fails if called before the fragment is attached to a host.
     */
    fun getViewModel(): AiLooksFullScreenViewModel = screenViewModel

    /**
     * Registered as a property so registration happens before the fragment is created, as the
     * result API requires; a cropped picture comes back here and is uploaded as the new profile
     * picture (CallbackAdapter kind 8).
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Every result is forwarded unchanged, whatever its result code, to a new CallbackAdapter
        // built from this fragment and selector 8.
        CallbackAdapter(this, 8).onActivityResult(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without the key nothing is set, and the page composes with the view model's initial
        // state. Because the view model outlives the view, setScreenData runs again on every view
        // creation, for example after a rotation. Malformed JSON makes decodeFromString throw
        // here.
        arguments?.getString("ARG_FEED_STATE")?.let { data ->
            val screenData = ObjectSerializer.json.decodeFromString(SurfaceArtFullScreenData.serializer(), data)
            screenViewModel.setScreenData(screenData)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // The menu opens the delete confirmation; "set as DP" crops the look's image first
                // (GameDetailEventHandler kind 12).
                AiLooksFullScreenPage(
                    viewModel = screenViewModel,
                    onBackPress = { AiLooksFullScreenFragmentAction(this@AiLooksFullScreenFragment, 0).invoke() },
                    onDeleteClick = { AiLooksFullScreenFragmentAction(this@AiLooksFullScreenFragment, 1).invoke() },
                    onSetDp = { avatar ->
                        avatar.mediaUrl?.let {
                            // Only a non-null mediaUrl is passed on, so tapping on an avatar
                            // without one does nothing.
                            GameDetailEventHandler(this@AiLooksFullScreenFragment, 12).invoke(it)
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so a recreated view does not stack a second handler.
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Tells the caller whether the avatar list changed, then closes the host activity
                override fun handleOnBackPressed() {
                    // The flag is read when back is pressed, so it reflects every change made
                    // while the screen was open.
                    val shouldSync = screenViewModel.state.value.isAvatarListModified
                    val resultIntent = Intent().apply {
                        putExtra("ARG_REFRESH_AVATAR_LIST", shouldSync)
                    }
                    // RESULT_OK is set even when nothing changed; only the boolean extra tells the
                    // caller whether to reload its list.
                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                    requireActivity().finish()
                }
            }
        )
    }

    companion object {
        fun newInstance(
            avatars: List<SurfaceArtAvatar>,
            source: AiLooksFullScreenSource,
            currentIndex: Int,
            lastPageNumber: Int
        ): AiLooksFullScreenFragment {
            val fragment = AiLooksFullScreenFragment()
            val data = SurfaceArtFullScreenData(
                avatars = avatars,
                source = source,
                currentIndex = currentIndex,
                lastPageNumber = lastPageNumber
            )
            val args = Bundle().apply {
                // This uses the same serializer and key that onCreateView decodes, so the Bundle
                // carries only a String.
                val serializedData = ObjectSerializer.json.encodeToString(SurfaceArtFullScreenData.serializer(), data)
                putString("ARG_FEED_STATE", serializedData)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
