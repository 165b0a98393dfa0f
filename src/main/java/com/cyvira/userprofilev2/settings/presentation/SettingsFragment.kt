/*
 * Hosts a Compose settings screen inside a view-based fragment. The inflated layout supplies a
 * ComposeView, and onViewCreated sets ProfileSettingsScreen as its content with three callbacks.
 * Each callback runs a SettingsNavigationAction for this fragment, chosen by index: 0 for back, 1
 * for your data and 2 for our policies.
 */
package com.cyvira.userprofilev2.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.FragmentSettingsBinding

class SettingsFragment : NostraBaseFragment() {

    private lateinit var binding: FragmentSettingsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        binding = FragmentSettingsBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setContent takes a lambda with no receiver, so this still means the fragment and each
        // remember(this) is keyed on it. The same callback instances are therefore reused across
        // recompositions, and the trailing Unit makes each callback return Unit whatever invoke
        // returns.
        binding.composeView.setContent {
            ProfileSettingsScreen(
                modifier = Modifier,
                onBackPressed = remember(this) { { SettingsNavigationAction(this, 0).invoke(); Unit } },
                onYourDataCLicked = remember(this) { { SettingsNavigationAction(this, 1).invoke(); Unit } },
                onOurPoliciesClicked = remember(this) { { SettingsNavigationAction(this, 2).invoke(); Unit } }
            )
        }
    }

    companion object {
        private val TAG: String = SettingsFragment::class.java.simpleName
    }
}
