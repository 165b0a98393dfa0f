/*
 * Turns a fixed index into the click action for the policies screen. Index 0 goes back through
 * navigation, and every other index reads a string from the login preferences under a key picked
 * by the index, then passes it to openUrl. The index is set at construction, so each instance
 * always does the same action.
 */
package com.cyvira.userprofilev2.settings.presentation

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.openUrl

/**
 * Click handler for the policies screen: [index] 0 navigates back, any other value
 * opens the link stored under the matching preference key.
 */
class OurPoliciesClickListener(private val fragment: OurPoliciesFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Several indexes share a key. Indexes 1 and 6 share one key, 2 and 4 share another, and 3
        // and 8 share a third. Index 5, index 9 and any index outside 0 to 9, negatives included,
        // all read content_policy.
        when (index) {
            0 -> {
                // findNavController throws if the fragment is not hosted in a navigation graph.
                fragment.findNavController().navigateUp()
            }
            1 -> {
                // requireContext throws once the fragment is detached. A missing preference value
                // becomes an empty string before it reaches openUrl.
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "content_creator_guidelines") ?: "")
            }
            2 -> {
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "https://nostra.gg/terms.html") ?: "")
            }
            3 -> {
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "https://nostra.gg/content-policy.html") ?: "")
            }
            4 -> {
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "https://nostra.gg/terms.html") ?: "")
            }
            5 -> {
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "content_policy") ?: "")
            }
            6 -> {
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "content_creator_guidelines") ?: "")
            }
            7 -> {
                // Only index 7 reads the privacy_policy key.
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "privacy_policy") ?: "")
            }
            8 -> {
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "https://nostra.gg/content-policy.html") ?: "")
            }
            9 -> {
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "content_policy") ?: "")
            }
            else -> {
                fragment.requireContext().openUrl(LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                    "content_policy") ?: "")
            }
        }
    }
}
