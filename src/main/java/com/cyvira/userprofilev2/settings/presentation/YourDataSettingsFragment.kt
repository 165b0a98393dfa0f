/*
 * Shows the user's data-practice settings as two switches backed by a YourDataSettingsViewModel
 * shared at activity scope. On each view creation it asks the view model to fetch data practices,
 * then collects its state for the life of the view and mirrors that state onto the switches.
 * Switch changes and taps on back, the action label and the action icon go to listener objects
 * that carry this fragment and an index. showDeleteAccountDialog opens a non-cancelable
 * DeleteAccountDialog in the child fragment manager.
 */
package com.cyvira.userprofilev2.settings.presentation

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cyvira.common.presentation.ui.NostraBaseFragment
import com.cyvira.userprofilev2.R
import com.cyvira.userprofilev2.databinding.FragmentYourDataSettingsBinding
import com.cyvira.userprofilev2.followersfollowing.presentation.ProfileViewModelFactoryProvider
import com.cyvira.userprofilev2.settings.presentation.viewmodel.YourDataSettingsViewModel
import app.dispatch.ResultSupplier
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class YourDataSettingsFragment : NostraBaseFragment() {
    /**
     * activityViewModels scopes the instance to the host activity, so it outlives recreation of
     * this fragment and is shared with other fragments of that activity that ask for the same
     * class. The factory comes from ProfileViewModelFactoryProvider(15).invoke(), cast to
     * ViewModelProvider.Factory.
     */
    val viewModel: YourDataSettingsViewModel by activityViewModels(
        factoryProducer = { ProfileViewModelFactoryProvider(15).invoke() as ViewModelProvider.Factory },
    )
    private lateinit var binding: FragmentYourDataSettingsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_your_data_settings, container, false)
        binding = FragmentYourDataSettingsBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchDataPractices()
        // The coroutine is tied to the view lifecycle, so collection stops when the view is
        // destroyed and starts again with the new binding when onViewCreated runs on recreation.
        viewLifecycleOwner.lifecycleScope.launch {
            // Keep both switches in line with the latest screen state
            viewModel.state.collectLatest { screenState ->
                binding.personalInfoUsageSwitch.setOnCheckedChangeListener(null)
                binding.personalInfoSaleSwitch.setOnCheckedChangeListener(null)
                // Comparing with true maps null to false, so a state whose personalInfoUsage is
                // null leaves the switch unchecked.
                binding.personalInfoUsageSwitch.isChecked = screenState.personalInfoUsage == true
                binding.personalInfoSaleSwitch.isChecked = screenState.personalInfoSale == true
                binding.personalInfoUsageSwitch.setOnCheckedChangeListener(
                    YourDataSettingsCheckedListener(this@YourDataSettingsFragment, 0),
                )
                binding.personalInfoSaleSwitch.setOnCheckedChangeListener(
                    YourDataSettingsCheckedListener(this@YourDataSettingsFragment, 1),
                )
            }
        }

        // These listeners are registered after the collector is launched; the collector detaches
        // them while it sets isChecked, so a state update does not reach them as if it were a
        // user change.
        binding.personalInfoUsageSwitch.setOnCheckedChangeListener(
            YourDataSettingsCheckedListener(this@YourDataSettingsFragment, 0),
        )
        binding.personalInfoSaleSwitch.setOnCheckedChangeListener(
            YourDataSettingsCheckedListener(this@YourDataSettingsFragment, 1),
        )

        binding.backButton.setOnClickListener(YourDataSettingsClickListener(this@YourDataSettingsFragment, 0))
        binding.actionLabel.setOnClickListener(YourDataSettingsClickListener(this@YourDataSettingsFragment, 1))
        binding.actionIcon.setOnClickListener(YourDataSettingsClickListener(this@YourDataSettingsFragment, 2))
    }

    fun showDeleteAccountDialog() {
        val dialog = DeleteAccountDialog()
        dialog.cancelListener = ProfileViewModelFactoryProvider(16)
        dialog.dialogListener = ResultSupplier(this@YourDataSettingsFragment, 27)
        // Back presses and outside touches do not dismiss the dialog. Each call creates and shows
        // a new instance, since nothing checks for one already shown under this tag.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "UnderAgeRestrictionDialog")
    }

    companion object {
        /** Compose stability marker (0: stable), read by ProfileViewModelFactoryProvider. */
        @JvmField
        val stableFlags: Int = 0

        private val TAG: String = YourDataSettingsFragment::class.java.simpleName
    }
}
