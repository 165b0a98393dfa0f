/*
 * Decides, on each start of the feed view, whether to show the under-age screen, open the US
 * under-age flow, send the user's age to the view model, or ask for data-policy consent. If a
 * region is stored in preferences, the stored flags and age decide this once per start. If no
 * region is stored, the code reacts to each emission of the view model's age restriction flow.
 * Consent answers from changeModalPresent go to a FeedToggleAction.
 */
package com.cyvira.community.presentation.ui.feed.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunityTabFragmentV2.observeAgeRestriction() {
    // The block runs each time the view reaches STARTED and is cancelled when the view drops below
    // that state, so preferences are read again on every restart.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val userAge = LoginPreference.getUserAge(NostraSharedPreferences.getLoginPreference())
        val userRegion = LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region")

        if (userRegion.isNullOrEmpty()) {
            // No stored region yet: react to the age restriction state instead
            viewModel.ageRestrictionFlow.collectLatest { ageRestrictionInfo ->
                val isAgeRestricted = ageRestrictionInfo.isAgeRestricted
                val region = ageRestrictionInfo.region

                if (isAgeRestricted) {
                    // Only exact lower-case or upper-case codes match, so other regions, or mixed
                    // case such as In, do nothing.
                    when (region) {
                        "in", "IN" -> {
                            showUnderAgeScreen()
                        }

                        "us", "US" -> {
                            NostraRedirectionManager.openUnderAgeFlow(
                                requireContext(),
                                NostraRedirectionDataModel(RedirectionConstants.ScreenName.UNDER_AGE_US_FLOW, null)
                            )
                        }
                    }
                } else {
                    val isDataPolicyAccepted = ageRestrictionInfo.isDataPolicyAccepted
                    // Prompts only when no consent answer is recorded yet and the region is US.
                    if (isDataPolicyAccepted == null && (region == "us" || region == "US")) {
                        changeModalPresent { accepted -> FeedToggleAction(this@observeAgeRestriction, userAge, userRegion, 1).invoke(accepted) }
                    }
                }
            }
        } else {
            val isMinorIN = LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_user_underage_in")
            val isMinorUS = LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_user_underage_us")

            // The IN flag is checked first, so if both flags are set only the IN path runs.
            if (isMinorIN) {
                viewModel.updateUserAge(8, null, userRegion)
                showUnderAgeScreen()
            } else if (isMinorUS) {
                NostraRedirectionManager.openUnderAgeFlow(
                    requireContext(),
                    NostraRedirectionDataModel(RedirectionConstants.ScreenName.UNDER_AGE_US_FLOW, null)
                )
                viewModel.updateUserAge(8, null, userRegion)
            } else {
                // When neither flag is set, users aged 18 or more are sent to the view model,
                // while IN users under 18 and US users under 13 get no action.
                when (userRegion) {
                    "IN", "in" -> {
                        if (userAge >= 18) {
                            viewModel.updateUserAge(userAge, null, userRegion)
                        }
                    }

                    "US", "us" -> {
                        if (userAge >= 18) {
                            viewModel.updateUserAge(userAge, null, userRegion)
                        } else if (userAge in 13..17) {
                            // For example, a US user aged 15 waits five seconds and then sees the
                            // prompt only if the flow still has no consent answer. Leaving STARTED
                            // during the wait cancels the wait.
                            delay(5000)
                            if (viewModel.ageRestrictionFlow.value.isDataPolicyAccepted == null) {
                                changeModalPresent { accepted -> FeedToggleAction(this@observeAgeRestriction, userAge, userRegion, 0).invoke(accepted) }
                            }
                        }
                    }
                }
            }
        }
    }
}
