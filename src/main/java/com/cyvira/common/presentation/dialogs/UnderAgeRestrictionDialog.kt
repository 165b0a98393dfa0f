/*
 * Shows a dialog blocking under-age users, with a dimmed, transparent-backed window that outside
 * touches cannot cancel. It offers a go-home button and an underlined "Try again" text. The view
 * binding is created in onCreateView and must exist before onViewCreated styles the text and
 * attaches listeners. Both controls share one click listener class, told apart by an integer tag.
 */
package com.cyvira.common.presentation.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.dialog.UnderAgeDialogClickListener
import com.cyvira.common.databinding.DialogUnderAgeRestrictionBinding
import com.cyvira.common.user.presentation.ViewModelFactoryProvider
import com.cyvira.community.presentation.ui.feed.fragment.FragmentInvoker

class UnderAgeRestrictionDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before that throws, since it is lateinit.
     */
    private lateinit var binding: DialogUnderAgeRestrictionBinding

    var feedFragment: FragmentInvoker? = null

    var userPresenter: ViewModelFactoryProvider? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogUnderAgeRestrictionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A dim of 0.85 darkens the screen behind almost fully, so the transparent dialog stands
        // out.
        dialog?.window?.setDimAmount(0.85f)
        //Outside Touch
        dialog?.setCanceledOnTouchOutside(false)
        //Using span for Try Again underlining
        val spannable = SpannableString("Selected incorrect age? ${"Try again"}")
        val startIndex = spannable.indexOf("Try again")
        // Worked example: the prefix "Selected incorrect age? " is 24 characters, so startIndex is
        // 24. "Try Again " is 10 characters, giving endIndex 34, and the span end of 33 is exactly
        // the 9 characters of "Try again" at the end of the text.
        val endIndex = startIndex + "Try Again ".length
        spannable.setSpan(UnderlineSpan(), startIndex,endIndex-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textUnderAgeTryAgain.text = spannable

        //Listeners
        binding.btnGoBackHome.setOnClickListener(UnderAgeDialogClickListener(this, 0))
        // Tag 0 goes to the home button and tag 1 to the try-again text, so the shared listener
        // class can tell which control was tapped.
        binding.textUnderAgeTryAgain.setOnClickListener(UnderAgeDialogClickListener(this, 1))
    }

    companion object
}
