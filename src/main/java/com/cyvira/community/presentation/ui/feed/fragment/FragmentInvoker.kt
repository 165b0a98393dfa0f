/*
 * Acts as a no-argument callback whose effect is chosen by an action code. Code 0 returns the
 * thread type for the community tab, code 1 closes the tab's whole activity task, and other codes
 * hide the 3D dialog's progress bar. Only code 0 returns a value other than Unit.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import androidx.fragment.app.Fragment
import com.cyvira.common.data.community.SelectedThreadType
import kotlin.jvm.functions.Function0

/**
 * Callback shared by the feed fragments; the action selects what is invoked and returned.
 */
class FragmentInvoker (
    private val fragment: Fragment,
    private val action: Int

    ) : Function0<Any> {
    override fun invoke(): Any {
       if(action == 0) {
           val objectString = (fragment as CommunityTabFragmentV2).arguments?.getString("selected_thread_type")
           // The argument must name an enum constant, for example "HOME" gives
           // SelectedThreadType.HOME; any other text makes valueOf throw.
           return if (objectString != null) {
               val selectedThreadType = SelectedThreadType.valueOf(objectString)
               selectedThreadType
           } else SelectedThreadType.HOME
       } else if(action == 1) {
           (fragment as CommunityTabFragmentV2).requireActivity().finishAffinity()
       } else {
           (fragment as Object3dDialogFragment).binding.progressBar.hide()
       }
       return Unit
    }
}
