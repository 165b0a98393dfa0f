/*
 * A bottom sheet that shows a game's full description and app name, read from the "description"
 * and "appName" fragment arguments. The dialog is dimmed to 0.8 and gets a show listener. The
 * binding is created in onCreateView and must exist before getBottomSheetContainer runs, which
 * returns the root's parent view.
 */
package com.cyvira.play.gamedetails.presentation.ui.sections.about

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrofen.nostra_login.compliancelogin.BottomSheetShowListener
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import com.cyvira.play.R
import com.cyvira.play.databinding.LayoutFullDescriptionBinding

class FullDescriptionBottomSheet() : NostraBaseBottomSheetFragment() {

    lateinit var binding: LayoutFullDescriptionBinding

    override fun getBottomSheetContainer(): View? {
        // The root must be attached: a null parent makes this cast throw.
        return binding.root.parent as View
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.8f)
        dialog.setOnShowListener(BottomSheetShowListener(2))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.layout_full_description, container, false)
        binding = LayoutFullDescriptionBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Missing arguments leave both texts null, so the views show empty.
            description.text = arguments?.getString("description")
            appName.text = arguments?.getString("appName")
        }
    }
}
