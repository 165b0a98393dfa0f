/*
 * Shows a policies screen whose layout is inflated into a view binding, then hands every tap on
 * the back button, each policy label and each policy icon to an OurPoliciesClickListener built
 * from this fragment and an integer index. The index alone selects the action, so the fragment
 * keeps no state besides the binding, and onCreateView must run before onViewCreated reads it.
 */
package com.cyvira.userprofilev2.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.FragmentOurPoliciesBinding

class OurPoliciesFragment : NostraBaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOurPoliciesBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_our_policies, container, false)
        binding = FragmentOurPoliciesBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The index tells the listener which action to run
            backButton.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 0))
            fifthPolicyLabel.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 3))
            thirdPolicyLabel.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 4))
            secondPolicyLabel.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 5))
            firstPolicyLabel.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 6))
            fourthPolicyLabel.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 7))
            fifthPolicyIcon.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 8))
            secondPolicyIcon.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 9))
            // Shares index 7 with fourthPolicyLabel, so both views trigger the same action, while
            // the other nine views each pass a distinct value from 0 to 9.
            fourthPolicyIcon.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 7))
            firstPolicyIcon.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 1))
            thirdPolicyIcon.setOnClickListener(OurPoliciesClickListener(this@OurPoliciesFragment, 2))
        }
    }

    companion object {
        private val TAG: String = OurPoliciesFragment::class.java.simpleName
    }
}
