/*
 * Applies a value picked in a selection sheet to the age-and-region screen. The construction-time
 * indicator picks the branch: 0 treats the value as an Int age, and anything else treats it as
 * CountryData. Each branch logs an event, fills the matching field and updates the view model.
 */
package com.selrofen.nostra_login.compliancelogin

import com.cyvira.common.data.compliance.CountryData

class AgeCountrySelectionHandler(
    private val activity: SelectAgeAndRegionActivity,
    private val indicator: Int
) : Function1<Any?, Unit> {

    override fun invoke(selection: Any?) {
        when (indicator) {
            // age picked
            0 -> {
                // Each cast throws ClassCastException if the dispatcher delivers a value of the
                // other type, so indicator and sheet must be paired as in AgeRegionClickListener.
                val selectedAge = selection as Int
                activity.trackScreenEvent("age_selected")
                activity.binding.ageText.setText(selectedAge.toString())
                activity.viewModel.updateAge(selectedAge)
            }

            // country picked
            else -> {
                val selectedCountry = selection as CountryData
                activity.trackScreenEvent("country_selected")
                activity.binding.countryText.setText(selectedCountry.name)
                activity.viewModel.updateCountry(countryData = selectedCountry)
            }
        }
    }
}
