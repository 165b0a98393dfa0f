/*
 * Hosts the nested navigation graph R.xml.nav_graph_tabs inside a tab page. When the view is
 * created, it places a NavHostFragment in the fragmentTotalOutreach container and passes this
 * fragment's own arguments to the graph's start destination.
 */
package com.cyvira.userprofilev2.profilehome.presentation.viewpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.FragmentProfileTabBinding

class ProfileTabFragment : NostraBaseFragment() {

    lateinit var binding: FragmentProfileTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileTabBinding.inflate(inflater, container, false)
        // This check avoids adding a second host when the child fragment manager already holds one
        // in the container, for example after recreation from saved state.
        if (childFragmentManager.findFragmentById(R.id.fragmentTotalOutreach) == null) {
            setupNestedNavigation()
        }
        return binding.root

    }

    private fun setupNestedNavigation() {
        val navHostFragment = NavHostFragment.create(
            R.xml.nav_graph_tabs,
            arguments
        )

        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentTotalOutreach, navHostFragment, null)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }

}
