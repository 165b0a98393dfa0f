/*
 * Shows one profile picture full screen, loading it from the "url" string in the fragment's
 * arguments, and closes when the button is tapped by popping the navigation back stack.
 */
package com.cyvira.userprofilev2.profilehome.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.common.utils.imageutils.loadImageIntoView
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.FragmentProfilePictureFullScreenBinding

class ProfilePictureFullScreenFragment : NostraBaseFragment() {

    lateinit var binding : FragmentProfilePictureFullScreenBinding

    companion object {
        const val DEFAULT_INDEX = 0
        val TAG: String = ProfilePictureFullScreenFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; binding must be set here before onViewCreated reads it.
        binding = FragmentProfilePictureFullScreenBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The URL comes only from the "url" argument, so null is passed on when arguments or that
        // key are absent; the same placeholder drawable fills both drawable slots.
        binding.imageViewFullScreenProfilePicture.loadImageIntoView(
            arguments?.getString("url"),
            R.drawable.profile_placeholder,
            R.drawable.profile_placeholder
        )
        binding.button.setOnClickListener {
            // Returns to the previous destination instead of navigating forward to a new one.
            findNavController().popBackStack()
        }
    }

}
