/*
 * Connects the sign-up destination to SignUpPage. The activity's Google, Facebook and consent
 * callbacks, plus navigation and analytics, are wrapped in handler objects. Each handler is
 * remembered on the values it captures, so it is rebuilt only when one of them changes.
 */
package com.selrofen.nostra_login.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selrofen.nostra_login.viewModel.AuthViewModel

// Content of the sign-up destination; the leading number picks the action each shared handler class runs.
@Composable
internal fun AnimatedContentScope.SignUpRouteContent(
    navBackStackEntry: NavBackStackEntry,
    viewModel: AuthViewModel,
    launchGoogleAuth: () -> Unit,
    launchFacebookAuth: () -> Unit,
    navController: NavHostController,
    analyticsHelper: AuthActivityAnalyticsHelper,
    endUserConsentGranted: (Boolean?) -> Unit,
) {
    SignUpPage(
        viewModel,
        remember(launchGoogleAuth) {
            ActionRunner(0, launchGoogleAuth)
        },
        remember(launchFacebookAuth) {
            ActionRunner(1, launchFacebookAuth)
        },
        remember(navController, analyticsHelper) {
            BottomSheetLauncher(2, navController, analyticsHelper)
        },
        remember(endUserConsentGranted, viewModel) {
            // endUserConsentGranted takes a nullable Boolean; the activity's version treats null
            // the same as false.
            BooleanStateUpdater(0, viewModel, endUserConsentGranted)
        },
    )
}
