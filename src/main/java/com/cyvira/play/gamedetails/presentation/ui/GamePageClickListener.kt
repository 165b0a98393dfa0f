/*
 * Maps an integer action code to a click behavior on the game page screen. Code 0 retries loading:
 * if the fragment holds redirection data, it shows the progress container, hides the error view
 * and asks the view model to load game details again. Codes 1 and 2 open the store page for the
 * loaded game's package and record a "game_install" analytics event. Any other code sends a back
 * press to the activity. The fragment's binding, view model and state are read when the click
 * happens, not when the listener is built.
 */
package com.cyvira.play.gamedetails.presentation.ui

import android.view.View
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.openUrl
import com.cyvira.play.gamedetails.presentation.buildPlayStoreUrl

class GamePageClickListener(
    private val fragment: GamePageFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // With null redirection data the click does nothing, and the error view stays as
                // it is.
                fragment.redirectionData?.let { redirectPayload ->
                    fragment.binding.apply {
                        // The views switch before the load request, so the loading state is
                        // visible while the view model works.
                        progressContainer.visibility = View.VISIBLE
                        feedErrorView.visibility = View.GONE
                    }
                    fragment.viewModel.loadGameDetails(redirectPayload)
                }
            }

            1 -> {
                val state = fragment.viewModel.state.value
                // If no game detail data has loaded, no URL is opened, but the event below is
                // still tracked.
                state.gameDetailData?.let {
                    fragment.requireContext().openUrl(buildPlayStoreUrl(it.gameDetails.packageName))
                }

                // game_name is read from the state again and is null when details are missing.
                NostraAnalyticsManager.amplitudeAnalytics.trackEvent("game_install",
                    mapOf(
                        "screen_name" to "game_page",
                        "user_id" to UserLoginStateManager.getUserId(),
                        "game_name" to fragment.viewModel.state.value.gameDetailData?.gameDetails?.gameTitle
                    ))
            }

            2 -> {
                val state = fragment.viewModel.state.value
                state.gameDetailData?.let {
                    fragment.requireContext().openUrl(buildPlayStoreUrl(it.gameDetails.packageName))
                }

                NostraAnalyticsManager.amplitudeAnalytics.trackEvent("game_install",
                    mapOf(
                        "screen_name" to "game_page",
                        "user_id" to UserLoginStateManager.getUserId(),
                        "game_name" to fragment.viewModel.state.value.gameDetailData?.gameDetails?.gameTitle
                    ))
            }

            else -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
