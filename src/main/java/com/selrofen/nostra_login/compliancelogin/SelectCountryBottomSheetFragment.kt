/*
 * Shows a bottom sheet listing countries from SelectCountryBottomSheetViewModel, with the country
 * given at creation marked as selected and a search box that narrows the list. newInstance stores
 * that country as a serialized string in the arguments, and the lazy countryData reads it back.
 * onViewCreated asks the view model to fetch countries, then collects its state into the adapter
 * and the loader. Before a list is shown, its selection flags are first rewritten through
 * mutableUiState to match the argument country. Search results are filtered locally and sent
 * straight to the adapter, without changing the view model state.
 */
package com.selrofen.nostra_login.compliancelogin

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks.CallbackDispatcher
import com.selrofen.nostra_login.R
import com.selrofen.nostra_login.compliancelogin.recyclerview.SelectCountryAdapter
import com.selrofen.nostra_login.compliancelogin.viewmodel.SelectCountryBottomSheetViewModel
import com.selrofen.nostra_login.compliancelogin.viewmodel.SelectCountryBottomSheetViewModelFactory
import com.selrofen.nostra_login.repository.AuthApiRepositoryImpl
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.databinding.FragmentBottomSheetSelectCountryBinding
import com.cyvira.common.presentation.ui.NostraBaseBottomSheetFragment
import com.cyvira.common.presentation.ui.widgets.recyclerview.AdaptiveSpacingItemDecoration
import com.cyvira.common.utils.dimenToPx
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectCountryBottomSheetFragment : NostraBaseBottomSheetFragment() {
    var onCountrySelectedListener: ((CountryData) -> Any?)? = null
    private lateinit var binding: FragmentBottomSheetSelectCountryBinding
    private lateinit var countriesAdapter: SelectCountryAdapter
    private val viewModel by viewModels<SelectCountryBottomSheetViewModel> {
        SelectCountryBottomSheetViewModelFactory(AuthApiRepositoryImpl())
    }

    /**
     * Null when there are no arguments or no "country" entry; in that case the collector below
     * submits lists unchanged.
     */
    private val countryData: CountryData? by lazy {
        arguments?.run {
            val countryFromArgs: String? = getString("country")
            countryFromArgs?.let { ObjectSerializer.deserialize(CountryData.serializer(), it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.6f)
        dialog.window?.navigationBarColor = ContextCompat.getColor(dialog.context, android.R.color.background_dark)
        dialog.setOnShowListener(BottomSheetShowListener(0))

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBottomSheetSelectCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns the parent of the inflated root, so it must run after onCreateView has set binding.
     */
    override fun getBottomSheetContainer(): View {
        return binding.root.parent as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tapped country goes to onCountrySelectedListener, then the sheet closes.
        countriesAdapter = SelectCountryAdapter(CallbackDispatcher(this, 10))

        // Add the spacing decoration only once, even when the view is recreated
        if(binding.countriesRecycler.itemDecorationCount < 1) {
            binding.countriesRecycler.addItemDecoration(
                AdaptiveSpacingItemDecoration(
                    binding.root.context.dimenToPx(R.dimen.vg_8).toInt(),
                    false
                )
            )
        }

        binding.countriesRecycler.adapter = countriesAdapter
        viewModel.fetchCountries()

        // Tied to the view lifecycle, so collection stops when the view is destroyed;
        // collectLatest cancels unfinished work on an older state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { uiState ->
                // Mark the country passed in the arguments as selected once the list is loaded
                countryData?.let { countryData ->
                    if (uiState.countries?.any { it.isSelected != (it.name == countryData.name) } == true) {
                        viewModel.mutableUiState.update { oldUiState ->
                            oldUiState.copy(
                                countries = oldUiState.countries?.map {
                                    it.copy(
                                        isSelected = it.name == countryData.name
                                    )
                                }
                            )
                        }
                        // Skips submitting the state with the stale flags; the rewritten state is
                        // shown when it is collected in turn.
                        return@collectLatest
                    }
                }
                countriesAdapter.submitList(uiState.countries)
                binding.countriesLoader.visibility =
                    if (uiState.loading) View.VISIBLE else View.GONE
            }
        }

        binding.clearButton.setOnClickListener {
            dismiss()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The filter always starts from the view model's current full list, not from what
                // the adapter shows, so deleting characters widens the results again.
                val searchText = s.toString().trim()
                countriesAdapter.submitList(
                    if(searchText.isEmpty()) viewModel.uiState.value.countries
                    else viewModel.uiState.value.countries?.filter {
                        // Matching ignores case, so "ger" finds "Germany"; countries with a null
                        // name never match a non-empty search.
                        it.name?.contains(searchText, true) == true
                    }
                )
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    companion object {
        /**
         * The listener is kept in a field of the new fragment. The country is serialized under the
         * "country" key that countryData deserializes.
         */
        fun newInstance(
            selectedCountry: CountryData,
            onCountrySelected: (CountryData) -> Any?
        ): SelectCountryBottomSheetFragment {
            val fragment = SelectCountryBottomSheetFragment()
            fragment.onCountrySelectedListener = onCountrySelected
            fragment.arguments = Bundle().apply {
                putString(
                    "country",
                    ObjectSerializer.serialize(CountryData.serializer(), selectedCountry)
                )
            }

            return fragment
        }
    }

}
