/*
 * Shows a bottom sheet in which the user picks a reason and reports a piece of content, drawing
 * each state that ReportContentViewModel emits. newInstance packs the content type, content id and
 * community id into the fragment arguments, and lazy fields read them back on first use.
 * onCreateView inflates the layout and wires the radio group and the three buttons to listener
 * objects that receive this fragment. It then collects uiState while the view is at least STARTED
 * and asks the view model for the reasons. Each state type switches which of the reason list,
 * result texts, icon, spinner and buttons are visible and enabled.
 */
package com.cyvira.community.presentation.ui.feed.fragment.reportcontent

import androidx.lifecycle.ViewModelProvider
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import com.cyvira.community.R
import com.cyvira.community.data.model.report.ReportContentType
import com.cyvira.community.databinding.BottomsheetFragmentReportContentBinding
import com.cyvira.community.presentation.viewmodel.reportcontent.ReportContentViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReportContentBottomSheetFragment : NostraBaseBottomSheetFragment() {
    /**
     * Assigned in onCreateView. Reading it earlier, including through getBottomSheetContainer,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomsheetFragmentReportContentBinding
    /**
     * Scoped to this fragment by viewModels, so it survives configuration changes but not removal
     * of the fragment. The provider's result is cast to ViewModelProvider.Factory, and this throws
     * ClassCastException if it returns anything else.
     */
    internal val viewModel: ReportContentViewModel by viewModels { ViewModelFactoryProvider(28).invoke() as ViewModelProvider.Factory }
    override fun getBottomSheetContainer(): View {
        // Returns the view that holds the inflated layout. The cast throws if the root has no
        // parent yet, so this must only run after the view is attached.
        return binding.root.parent as View
    }

    /**
     * The lazy block runs once, on the first read of value, and the result is cached. It yields
     * null when there are no arguments, the key is missing or the stored value is not a
     * ReportContentType, because as? gives null on a type mismatch.
     */
    internal val contentTypeLazy = lazy {
        arguments?.getSerializable("content_type") as? ReportContentType
    }

    /**
     * Read once and cached like the content type. It is null if the key was never put.
     */
    internal val contentIdLazy = lazy {
        arguments?.getString("content_id")
    }

    internal val communityIdLazy = lazy {
        arguments?.getString("community_id")
    }

    companion object {
        val TAG: String = ReportContentBottomSheetFragment::class.java.simpleName
        fun newInstance(
            contentId: String,
            communityId: String
        ): ReportContentBottomSheetFragment {
            // The type is fixed here, so every sheet built through newInstance reports a post
            // whatever the caller passes.
            val contentType = ReportContentType.POST
            return ReportContentBottomSheetFragment().also {
                // The keys must match the strings read by the lazy fields. Arguments are kept
                // across fragment recreation, unlike constructor parameters.
                it.arguments = Bundle().apply {
                    putSerializable("content_type", contentType)
                    putString("content_id", contentId)
                    putString("community_id", communityId)
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetFragmentReportContentBinding.inflate(inflater, container, false)
        // One listener instance gets this fragment so it can reach the view model and binding when
        // the checked radio button changes.
        binding.reasonsRadioGroup.setOnCheckedChangeListener(
            ReportReasonCheckListener(this)
        )
        // All three buttons share the ReportContentClickListener type. The integer argument (0, 1
        // or 2) is the only thing that tells them apart inside the listener.
        binding.btnPositive.setOnClickListener(
            ReportContentClickListener(
                this,
                0
            )
        )
        binding.btnNegative.setOnClickListener(
            ReportContentClickListener(
                this,
                1
            )
        )
        binding.btnClose.setOnClickListener(
            ReportContentClickListener(
                this,
                2
            )
        )


        // The coroutine is tied to the view lifecycle and collects only while STARTED. It stops on
        // stop, restarts on start and is cancelled when the view is destroyed. The render block
        // has no suspension points, so each state is applied in full even under collectLatest.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest {
                    // Every branch sets the visibility of each view it uses, so the screen never
                    // depends on which state came before.
                    when (it.type) {
                        ReportContentBottomSheetUIStateType.REASON_SELECTING -> {
                            // Rebuild the radio buttons only when the number of reasons changed
                            if (binding.reasonsRadioGroup.childCount != it.reasons.size) {
                                // Rebuild example: the group starts empty, and a state with 5
                                // reasons gives 0 != 5, so 5 buttons are added. A later state that
                                // only changes selectedReason keeps 5 == 5 and leaves the buttons
                                // as the user set them.
                                binding.reasonsRadioGroup.removeAllViews()
                                it.reasons.forEach { reason ->
                                    binding.reasonsRadioGroup.addView(
                                        RadioButton(requireContext()).apply {
                                            // Each button needs a unique id so the RadioGroup can
                                            // keep only one button checked and report which one is
                                            // checked.
                                            id = View.generateViewId()
                                            layoutParams = ViewGroup.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )
                                            // The first matching state wins. An unchecked button
                                            // matches the -state_checked entry and gets the stroke
                                            // color, and a checked button falls through to
                                            // colorPrimary.
                                            buttonTintList = ColorStateList(
                                                arrayOf(
                                                    intArrayOf(-android.R.attr.state_checked),
                                                    intArrayOf(android.R.attr.state_checked)
                                                ),
                                                intArrayOf(
                                                    ContextCompat.getColor(
                                                        context,
                                                        R.color.stroke
                                                    ),
                                                    ContextCompat.getColor(
                                                        requireContext(),
                                                        R.color.colorPrimary
                                                    )
                                                )
                                            )
                                            setPadding(
                                                resources.getDimensionPixelSize(R.dimen.spacing_default),
                                                resources.getDimensionPixelSize(R.dimen.spacing_tiny),
                                                resources.getDimensionPixelSize(R.dimen.spacing_default),
                                                resources.getDimensionPixelSize(R.dimen.spacing_tiny)
                                            )
                                            text = reason.reasonDescription
                                            // Keeps the whole reason object on its button, so code
                                            // holding the checked button can read the reason back
                                            // without an index lookup.
                                            tag = reason
                                            // The text appearance comes before setTextColor so
                                            // that the explicit dark_grey color is not overridden
                                            // by any color in the style.
                                            setTextAppearance(R.style.TextAppearance_Nostra_Body)
                                            setTextColor(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.dark_grey
                                                )
                                            )
                                            // Restores the view model's selection when the list is
                                            // rebuilt. If selectedReason is null, every button
                                            // starts unchecked.
                                            isChecked = reason == it.selectedReason
                                        }
                                    )
                                }
                            }
                            binding.reasonsGroup.visibility = View.VISIBLE
                            binding.txtResultTitle.visibility = View.GONE
                            binding.txtResultSubtitle.visibility = View.GONE
                            binding.imgResult.visibility = View.GONE
                            binding.progress.visibility = View.GONE
                            binding.btnClose.visibility = View.GONE
                            binding.btnPositive.visibility = View.VISIBLE
                            binding.btnNegative.visibility = View.VISIBLE
                            // Report stays disabled until a reason is selected. This matches the
                            // initial disable at the end of onCreateView.
                            binding.btnPositive.isEnabled = it.selectedReason != null
                            binding.btnNegative.isEnabled = true
                            // Resets the label, because REPORT_FAILED changes it to try_again.
                            binding.btnPositive.setText(R.string.report)
                        }
                        // Both buttons are disabled while the spinner shows, which blocks a second
                        // submit or a cancel during the request. The positive label is not
                        // touched, so it keeps whatever text the previous state set.
                        ReportContentBottomSheetUIStateType.LOADING -> {
                            binding.reasonsGroup.visibility = View.GONE
                            binding.txtResultTitle.visibility = View.VISIBLE
                            binding.txtResultSubtitle.visibility = View.VISIBLE
                            binding.progress.visibility = View.VISIBLE
                            binding.imgResult.visibility = View.GONE
                            // title and subTitle are optional string resource ids. A null id shows
                            // an empty string instead of failing in getString.
                            binding.txtResultTitle.text = it.title?.let { res -> getString(res) } ?: ""
                            binding.txtResultSubtitle.text =
                                it.subTitle?.let { res -> getString(res) } ?: ""
                            binding.btnClose.visibility = View.GONE
                            binding.btnPositive.visibility = View.VISIBLE
                            binding.btnNegative.visibility = View.VISIBLE
                            binding.btnPositive.isEnabled = false
                            binding.btnNegative.isEnabled = false
                        }
                        // Shows the warning icon tinted alert_red and enables both buttons again.
                        // The positive button is relabelled so that pressing it retries.
                        ReportContentBottomSheetUIStateType.REPORT_FAILED -> {
                            binding.reasonsGroup.visibility = View.GONE
                            binding.txtResultTitle.visibility = View.VISIBLE
                            binding.txtResultSubtitle.visibility = View.VISIBLE
                            binding.progress.visibility = View.GONE
                            binding.imgResult.visibility = View.VISIBLE
                            binding.imgResult.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_warn_circle_filled
                                )
                            )
                            ImageViewCompat.setImageTintList(
                                binding.imgResult,
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.alert_red
                                    )
                                )
                            )
                            binding.txtResultTitle.text = it.title?.let { res -> getString(res) } ?: ""
                            binding.txtResultSubtitle.text =
                                it.subTitle?.let { res -> getString(res) } ?: ""
                            binding.btnClose.visibility = View.GONE
                            binding.btnPositive.visibility = View.VISIBLE
                            binding.btnNegative.visibility = View.VISIBLE
                            binding.btnPositive.isEnabled = true
                            binding.btnNegative.isEnabled = true
                            binding.btnPositive.setText(R.string.try_again)
                        }
                        // Hides both action buttons and shows only btnClose, so after success the
                        // only choice is to close the sheet. The enabled flags are left as they
                        // were.
                        ReportContentBottomSheetUIStateType.REPORT_SUCCESS -> {
                            binding.reasonsGroup.visibility = View.GONE
                            binding.txtResultTitle.visibility = View.VISIBLE
                            binding.txtResultSubtitle.visibility = View.VISIBLE
                            binding.progress.visibility = View.GONE
                            binding.imgResult.visibility = View.VISIBLE
                            binding.imgResult.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_check
                                )
                            )
                            ImageViewCompat.setImageTintList(
                                binding.imgResult,
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.bright_green
                                    )
                                )
                            )
                            binding.txtResultTitle.text = it.title?.let { res -> getString(res) } ?: ""
                            binding.txtResultSubtitle.text =
                                it.subTitle?.let { res -> getString(res) } ?: ""
                            binding.btnClose.visibility = View.VISIBLE
                            binding.btnPositive.visibility = View.GONE
                            binding.btnNegative.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // This is called after the collector is launched, but the collector only starts running
        // once the view reaches STARTED. It then receives the current state, so no emitted state
        // is missed.
        viewModel.loadReportReasons()
        // Sets the initial state for the period before the first REASON_SELECTING state arrives,
        // since the collector runs only after onCreateView returns.
        binding.btnPositive.isEnabled = false
        return binding.root
    }


    /**
     * Adds no behaviour beyond the base class dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
