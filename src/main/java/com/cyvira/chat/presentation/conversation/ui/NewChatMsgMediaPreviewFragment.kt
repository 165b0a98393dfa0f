/*
 * Shows a preview of media picked for a new chat message, with a caption field, before it is
 * passed on to be sent. Picked URIs come in through the fragment arguments and seed the view
 * model's list once. A collector redraws the large preview and the thumbnail strip from that list,
 * and strip taps select or remove items through the view model. submitSelection sends the final
 * list and caption to the host activity, then pops the screen through the back dispatcher.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvira.chat.databinding.FragmentNewChatMsgMediaPreviewBinding
import com.cyvira.chat.presentation.conversation.models.ChatMessageMedia
import com.cyvira.chat.presentation.conversation.models.ChatMessageMediaType
import com.cyvira.chat.presentation.conversation.models.fromUri
import com.cyvira.chat.presentation.conversation.ui.adapter.ChatMediaPreviewAdapter
import com.cyvira.chat.presentation.conversation.viewmodel.NewChatMsgMediaPreviewViewModel
import com.cyvira.chat.presentation.conversation.viewmodel.NewChatMsgMediaState
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.utils.imageutils.loadUriIntoView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewChatMsgMediaPreviewFragment : NostraBaseFragment() {
    private lateinit var binding: FragmentNewChatMsgMediaPreviewBinding
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var mediaPreviewAdapter: ChatMediaPreviewAdapter

    val viewModel by viewModels<NewChatMsgMediaPreviewViewModel>()
    private val mediaUris: List<Uri> by lazy {
        requireArguments().getParcelableArrayList<Uri>(ARG_MEDIA_URIS).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked up front so the cast in submitSelection cannot fail later; any other host throws
        // IllegalStateException here.
        check(requireActivity() is NewChatMsgMediaInterface) {
            "Activity must implement NewChatMsgMediaInterface"
        }
        // The callback does not read the permission results, so submitSelection runs whether or
        // not they were granted.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { _ -> submitSelection() }
    }

    override fun onDestroy() {
        permissionLauncher.unregister()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNewChatMsgMediaPreviewBinding.inflate(inflater, container, false)
        mediaPreviewAdapter =
            ChatMediaPreviewAdapter(::onMediaItemSelected, ::onMediaItemRemoved)
        binding.apply {
            rvMedia.layoutManager =
                LinearLayoutManager(
                    rvMedia.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            rvMedia.adapter = mediaPreviewAdapter

            btnClose.setOnClickListener(PreviewActionClickListener(this@NewChatMsgMediaPreviewFragment, 0))

            btnSend.setOnClickListener(PreviewActionClickListener(this@NewChatMsgMediaPreviewFragment, 1))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Shows the selected item, or the last one if none is selected: for three items
                // with none selected, the third is previewed. An empty list leaves the preview
                // unchanged, hides the strip and clears the adapter.
                viewModel.mediaList.collectLatest { mediaList ->
                    if (mediaList.isNotEmpty()) {
                        // Current image
                        val uri: ChatMessageMedia =
                            mediaList.firstOrNull { it.isSelected } ?: mediaList.last()
                        // Images load from their URI. Any other type shows its thumbnail bitmap
                        // with the play icon.
                        if (uri.mediaType == ChatMessageMediaType.IMAGE) {
                            binding.imgPlay.isVisible = false
                            binding.imgPreview.loadUriIntoView(uri.uri)
                        } else {
                            binding.imgPlay.isVisible = true
                            //Video
                            binding.imgPreview.setImageBitmap(uri.thumbnail)
                        }
                    }
                    // Show gallery media only if we have more than 1 image
                    binding.rvMedia.isVisible = mediaList.size > 1
                    mediaPreviewAdapter.submitList(mediaList)
                }
            }
        }

        // seed state with the image uris unless already set; the first one starts selected
        viewModel.mutableMediaList.update { current ->
            current.ifEmpty {
                // A missing argument list yields no items, since mediaUris falls back to an empty
                // list.
                mediaUris.mapIndexed { index, uri ->
                    if (index == 0) uri.fromUri().withSelection(true) else uri.fromUri()
                }
            }
        }

        return binding.root
    }

    /**
     * Hands the picked media and the typed caption to the chat screen, which uploads them, and
     * closes the preview.
     */
    fun submitSelection() {
        // Blank captions become null: "  hi " gives "hi", "   " gives null.
        val trimmedText = binding.text.text.toString().trim()
        val caption = trimmedText.takeIf { text -> text.isNotBlank() }

        val activity = requireActivity() as NewChatMsgMediaInterface
        activity.onStateChanged(
            NewChatMsgMediaState(
                mediaList = viewModel.mediaList.value,
                msgText = caption,
            )
        )

        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Focuses the caption field each time the fragment starts.
        binding.text.requestFocus()
    }

    private fun onMediaItemSelected(media: ChatMessageMedia) {
        viewModel.updateSelectedMedia(media)
    }

    /**
     * Returns true when it refuses to remove the only remaining item, and false after a removal.
     */
    private fun onMediaItemRemoved(media: ChatMessageMedia): Boolean {
        // Do not allow deleting when there is only 1 media, i.e, the last media
        if (viewModel.mediaList.value.size <= 1) return true

        // Removing the last item is blocked above, so the empty-list check below only acts if the
        // view model empties the list some other way.
        viewModel.removeMedia(media)
        // go back if there are no media left (just a precaution)
        if (viewModel.mediaList.value.isEmpty()) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        return false
    }

    companion object {
        /**
         * Key under which the caller stores the picked URIs as a parcelable array list.
         */
        const val ARG_MEDIA_URIS = "media_uris"
    }
}
