/*
 * Routes clicks on the age-and-region screen by the action code given at construction: 2 closes, 0
 * opens the country sheet, 1 opens the age sheet, 3 opens an explanation sheet, and any other code
 * acts as continue. Values picked in the sheets come back through CallbackDispatcher into
 * AgeCountrySelectionHandler, which stores them in the view model. Continue later reads both
 * values from that state, so it depends on the sheets having run first.
 */
package com.selrofen.nostra_login.compliancelogin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.callbacks.CallbackDispatcher
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.presentation.bottomsheet.ExpandedTextBottomSheetFragment
import com.cyvira.common.presentation.bottomsheet.SelectAgeBottomSheetFragment
import com.cyvira.network.utils.ObjectSerializer

class AgeRegionClickListener(
    private val activity: SelectAgeAndRegionActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            // close button
            2 -> {
                activity.finish()
            }

            // country selector
            0 -> {
                activity.trackScreenEvent("select_country_clicked")
                // Handler indicator 1 routes the picked value through the country branch of
                // AgeCountrySelectionHandler.
                // The sheet starts on the country already chosen (or passed in), if any.
                val bottomSheet = SelectCountryBottomSheetFragment.newInstance(
                    activity.viewModel.state.value.countryData ?: CountryData(),
                    CallbackDispatcher(AgeCountrySelectionHandler(activity, 1), 8)
                )
                bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
            }

            // age selector
            1 -> {
                activity.trackScreenEvent("select_age_clicked")
                // Indicator 0 routes the picked Int through the age branch of
                // AgeCountrySelectionHandler.
                val ageCallback = CallbackDispatcher(AgeCountrySelectionHandler(activity, 0), 9)
                // The lambda only forwards the chosen age to the dispatcher, so the sheet needs no
                // knowledge of the activity.
                val bottomSheet = SelectAgeBottomSheetFragment.newInstance(
                    { age: Int -> ageCallback.invoke(age) },
                    0
                )
                // This sheet is shown under a fixed tag rather than its own tag, unlike the other
                // two sheets.
                bottomSheet.show(
                    activity.supportFragmentManager,
                    "UnderAgeRestrictionDialog"
                )
            }

            // info icon
            3 -> {
                activity.trackScreenEvent("age_country_info_clicked")
                val message =
                    "• Your age helps us create a safer and more personalized experience for you.\n\n" +
                            "• We ask for your country to ensure that the app follows the necessary local regulations and delivers the right features.\n\n" +
                            "• We respect your privacy and won't share your personal data without your permission."
                val bottomSheet =
                    ExpandedTextBottomSheetFragment.newInstance(
                        text = message,
                        title = "Age & Country Requirement"
                    )
                bottomSheet.show(activity.supportFragmentManager, bottomSheet.tag)
            }

            // continue button
            else -> {
                // Continue is accepted only once both age and country are set; otherwise a toast
                // asks for the missing details and the screen stays open.
                if (activity.viewModel.state.value.age != null && activity.viewModel.state.value.countryData != null) {
                    activity.trackScreenEvent("age_country_continue_clicked")
                    // State is read again after the null check above and asserted non-null with
                    // !!.
                    val age = activity.viewModel.state.value.age!!
                    val countryData = activity.viewModel.state.value.countryData!!
                    // The caller receives the age as an Int extra under "age" and the country,
                    // serialized with CountryData's serializer, under "region".
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("age", age)
                            putExtra(
                                "region",
                                ObjectSerializer.serialize(CountryData.serializer(), countryData)
                            )
                        }
                    )
                    // The result is set before finish so that it is delivered to the caller when
                    // the activity closes.
                    activity.finish()
                } else {
                    Toast.makeText(activity, "Please fill out the details!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
