/*
 * Opens an age or country picker bottom sheet, or moves to the guest page. Each picker is wired to
 * a SelectionCallback that writes the user's choice back into the Compose state it was given. The
 * state argument is untyped and cast per branch: an Int? state for the age picker, a CountryData?
 * state for the country picker, and the analytics helper for navigation.
 */
package com.selrofen.nostra_login.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.selrofen.nostra_login.compliancelogin.SelectCountryBottomSheetFragment
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.presentation.bottomsheet.SelectAgeBottomSheetFragment

/**
 * Click action of the guest login page; [actionType] 0 opens the age picker, 1 the country picker,
 * any other value navigates to the guest login page.
 */
class BottomSheetLauncher(
    val actionType: Int,
    val context: Any,
    val state: Any
) : () -> Unit {

    /**
     * The argument order differs from the primary constructor, state before context, and the
     * action type is fixed to 1.
     */
    constructor(state: MutableState<CountryData?>, context: Context) :
            this(1, context, state)

    override fun invoke() { when (actionType) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val ageState = state as MutableState<Int?>

            // Type 2 makes the callback store the picked age and record an age event.
            val callback = SelectionCallback(ageState, 2)

            val initialAge = ageState.value

            val sheet = SelectAgeBottomSheetFragment().apply {
                ageCallback = callback

                // A null age leaves the sheet's own default selection in place.
                if (initialAge != null)
                    selectedAge = initialAge

                // Back presses and outside taps do not dismiss the sheet.
                isCancelable = false
            }

            val ctx = context as Context
            (ctx as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                sheet.show(fm, "age_picker")
            }

            trackEvent("select_age_clicked", null)
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val countryState = state as MutableState<CountryData?>

            val currentCountry = countryState.value
            val ctx = context as Context

            // With a country already chosen, the callback uses type 0, which also records a
            // country event. Without one it uses type 1, which only stores the choice, and the
            // sheet starts from an empty CountryData. The click event is recorded only in the
            // first case.
            if (currentCountry != null) {
                val sheet = SelectCountryBottomSheetFragment.newInstance(
                    selectedCountry = currentCountry,
                    onCountrySelected = SelectionCallback(countryState, 0)
                )

                trackEvent("select_country_clicked", null)
                (ctx as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                    sheet.show(fm, "country_picker")
                }
            } else {
                val sheet = SelectCountryBottomSheetFragment.newInstance(
                    selectedCountry = countryState.value
                        ?: CountryData(),
                    onCountrySelected = SelectionCallback(countryState, 1)
                )

                (ctx as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                    sheet.show(fm, "country_picker")
                }
            }
        }
        else -> {
            // In this branch, context holds the NavHostController and state holds the analytics
            // helper.
            val navController = context as NavHostController

            navController.navigate("guest_login_page")

            (state as AuthActivityAnalyticsHelper).addAnalyticsForGuestLogin()
        }
    } }

}
