/*
 * Function object that returns the held PostDetailsFragmentV2 itself, typed as a Fragment.
 */
package com.cyvira.community.presentation.ui.postDetails

import androidx.fragment.app.Fragment

class PostDetailsFragmentV2SpecialInlinedViewModelsDefault1(private val fragment: PostDetailsFragmentV2) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
