/*
 * Runs one click on the age-and-country screen, casting the untyped callback to whatever its
 * branch needs: a navigation controller to go back, or a Context that builds and shows a text
 * bottom sheet. Nothing is stored between calls, so each invoke repeats the same effect.
 */
package com.selrofen.nostra_login.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.cyvira.common.presentation.bottomsheet.ExpandedTextBottomSheetFragment

/**
 * Click action; [actionType] 0 acts on a [NavHostController], any other value shows
 * the age and country information bottom sheet from a [Context].
 */
class AgeCountryInfoAction(
    val callback: Any,
    val actionType: Int
) : () -> Unit {

    /**
     * A callback of the wrong type for the chosen branch fails with ClassCastException here, not
     * at construction.
     */
    override fun invoke() { when (actionType) {
        0 -> (callback as NavHostController).popBackStack()
        else -> {
            val context = callback as Context
            val infoTitle = context.getString(2132017207)
            val infoText = context.getString(2132017206)
            val color = ContextCompat.getColor(context, 2131100524)
            val fragment = ExpandedTextBottomSheetFragment.newInstance(
                infoText, infoTitle, 2132083032, 2132082984, color
            )

            (context as? FragmentActivity)?.supportFragmentManager?.let { fm ->
                fragment.show(fm, fragment.tag)
            }

            // Recorded even when the sheet was not shown because the context is not a
            // FragmentActivity.
            trackEvent("age_country_info_clicked", null)
        }
    } }

}
