/*
 * A bottom sheet that shows a block of text with an optional title, set up entirely through its
 * arguments Bundle. newInstance writes the text, title and any given appearance and color ints
 * into the Bundle. onViewCreated reads them back, through the lazy properties or directly, and
 * applies them to the inflated binding. The dialog dims the screen behind it and switches the
 * sheet to expanded as soon as it is shown. getBottomSheetContainer reads the lateinit binding, so
 * it may only be called after onCreateView has run.
 */
package com.cyvira.common.presentation.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvira.common.databinding.BottomsheetExpandedTextBinding
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment

class ExpandedTextBottomSheetFragment : NostraBaseBottomSheetFragment() {

    private lateinit var binding: BottomsheetExpandedTextBinding

    /**
     * The container is the parent that the dialog wraps around the inflated root; calling this
     * before onCreateView throws, since binding is still uninitialized.
     */
    override fun getBottomSheetContainer(): View =
        (binding.root as View).parent as View

    /**
     * The value is read once on first use and then cached; it is null when there are no arguments
     * or the key is absent.
     */
    private val expandedText: String? by lazy {
        arguments?.getString(KEY_EXPANDED_TEXT)
    }
    private val title: String? by lazy {
        arguments?.getString(KEY_TITLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.6f) // the scrim opacity
        val bottomSheetDialog = dialog as BottomSheetDialog
        // On show, the behavior is moved to the expanded state so the sheet opens at full height
        // instead of its collapsed height.
        dialog.setOnShowListener { bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetExpandedTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val expandedTextView = binding.bottomsheetExpandedTextFragmentText
        val titleTextView = binding.bottomSheetExpandedTextFragmentTitle
        val titleDivider = binding.bottomSheetExpandedTextFragmentTitleDivider
        with(binding) {
            expandedTextView.text = expandedText
            // A null or empty title hides both the title and its divider, so title = "" shows the
            // text alone.
            titleTextView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            titleDivider.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            titleTextView.text = title
        }
        // The literal keys equal KEY_TEXT_STYLE and KEY_TITLE_STYLE, so renaming either constant
        // means changing these strings too.
        arguments?.let { expandedTextView.setTextAppearance(it.getInt("text_style")) }
        arguments?.let { titleTextView.setTextAppearance(it.getInt("title_style")) }
        // Only apply a color that was actually passed; a missing key would read as transparent
        arguments?.let { if (it.containsKey("text_color")) expandedTextView.setTextColor(it.getInt("text_color")) }
    }

    companion object {
        private const val KEY_EXPANDED_TEXT = "expanded_text"
        private const val KEY_TEXT_STYLE = "text_style"
        private const val KEY_TITLE_STYLE = "title_style"
        private const val KEY_TEXT_COLOR = "text_color"
        private const val KEY_TITLE = "title"

        /**
         * Only non-null optional values are written to the Bundle, so an omitted appearance or
         * color leaves its key absent; the title is written even when null.
         */
        fun newInstance(
            text: String,
            title: String? = null,
            titleAppearance: Int? = null,
            textAppearance: Int? = null,
            textColor: Int? = null,
        ): ExpandedTextBottomSheetFragment {
            return ExpandedTextBottomSheetFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_EXPANDED_TEXT, text)
                bundle.putString(KEY_TITLE, title)
                textAppearance?.let { bundle.putInt(KEY_TEXT_STYLE, it) }
                titleAppearance?.let { bundle.putInt(KEY_TITLE_STYLE, it) }
                textColor?.let { bundle.putInt(KEY_TEXT_COLOR, it) }
                arguments = bundle
            }
        }
    }
}
