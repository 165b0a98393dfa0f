/*
 * Shows a delete confirmation dialog whose delete button unlocks only after a five-second
 * countdown. onCreateView inflates the binding. onViewCreated styles the window, disables the
 * delete button, wires both buttons and starts a CountDownTimer that rewrites the button label
 * each tick and enables the button on finish. onDestroyView cancels that timer so no callback
 * reaches a destroyed view.
 */
package com.cyvira.userprofilev2.settings.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.dispatch.ResultSupplier
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.DialogDeleteAccountBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider

class DeleteAccountDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws, and after onDestroyView it still
     * points at the old views.
     */
    private lateinit var binding: DialogDeleteAccountBinding
    var cancelListener: ProfileViewModelFactoryProvider? = null
    var dialogListener: ResultSupplier? = null
    private var countdownTimer: CountDownTimer? = null
    private val countdownSeconds = 5

    companion object {
        private const val DISABLED_ALPHA = 0.5f
        private const val ENABLED_ALPHA = 1.0f
    }

    /**
     * Pairs isEnabled with alpha so the locked state is also visible: 0.5 while counting down, 1.0
     * once the countdown ends.
     */
    private fun setDeleteButtonEnabled(enabled: Boolean) {
        binding.deleteAccountDelete.isEnabled = enabled
        binding.deleteAccountDelete.alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick and onFinish from writing to a destroyed binding or calling
        // getString on a detached fragment; the next onViewCreated starts a fresh five-second
        // count.
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setDimAmount(0.85f)
        }
        // Only taps outside the dialog are ignored; this call alone does not stop cancellation by
        // back press.
        dialog?.setCanceledOnTouchOutside(false)

        setDeleteButtonEnabled(false)
        // Sets the first label before the timer runs, so the full count of 5 shows at once instead
        // of a blank or stale text.
        binding.deleteAccountDelete.text = getString(
            R.string.delete_account_delete_countdown,
            countdownSeconds
        )

        // Cancel dismisses the dialog; delete runs the dialog listener and then dismisses.
        binding.deleteAccountCancel.setOnClickListener(DeleteAccountDialogClickListener(this, 0))

        binding.deleteAccountDelete.setOnClickListener(DeleteAccountDialogClickListener(this, 1))

        // The delete button stays disabled until the countdown has run out
        val countdownMillis = countdownSeconds * 1000L
        countdownTimer = object : CountDownTimer(countdownMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so a tick with 3400 ms left shows 3.
                val seconds = (millisUntilFinished / 1000).toInt()
                binding.deleteAccountDelete.text = getString(
                    R.string.delete_account_delete_countdown,
                    seconds
                )
            }
            override fun onFinish() {
                setDeleteButtonEnabled(true)
                binding.deleteAccountDelete.text = getString(R.string.delete_account_delete)
            }
        }.start()
    }
}
