/*
 * A transparent, untitled loading dialog that closes itself on whichever comes first: a broadcast
 * with the action "com.cyvira.android.unity.UnityLoadingDialog" or 1500 ms after its view is
 * created. The broadcast receiver is registered in onCreate and unregistered in onDestroy, so it
 * lives as long as the fragment instance. Both exits use dismissAllowingStateLoss, so closing
 * still works after the host has saved its state.
 */
package com.cyvira.android.presentation.unity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.cyvira.android.R
import com.cyvira.common.NostraLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UnityLoadingDialog : DialogFragment() {

    private val TAG = "UnityLoadingDialog"

    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            NostraLogger.log(TAG, "UnityLoadingDialog received broadcast")
            // A broadcast can arrive after state is saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun dismiss() {
        NostraLogger.log(TAG, "UnityLoadingDialog dismissed")
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.NostraUnityLoadingDialog)

        // On Android 13 and later the export flag is passed, and RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                mBroadcastReceiver, IntentFilter("com.cyvira.android.unity.UnityLoadingDialog"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                mBroadcastReceiver,
                IntentFilter("com.cyvira.android.unity.UnityLoadingDialog")
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.enterTransition = null

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_unity_loading, container, false)

    override fun onDestroy() {
        // onDestroy runs before onDetach, so the context is still available; this pairs with the
        // registration in onCreate, and skipping it would leak the receiver.
        requireContext().unregisterReceiver(mBroadcastReceiver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle scope cancels this timer if the view is destroyed first, so no
        // dismiss runs against a torn-down view.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1500)
            dismissAllowingStateLoss()
        }
    }

}
