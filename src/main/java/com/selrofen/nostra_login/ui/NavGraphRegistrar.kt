package com.selrofen.nostra_login.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.selrofen.nostra_login.viewModel.AuthViewModel

/**
 * Registers the sign-up and guest login destinations of the auth navigation graph.
 */
class NavGraphRegistrar(
    val viewModel: AuthViewModel,
    val launchGoogleAuth: () -> Unit,
    val launchFacebookAuth: () -> Unit,
    val navController: NavHostController,
    val analyticsHelper: AuthActivityAnalyticsHelper,
    val endUserConsentGranted: (Boolean?) -> Unit,
    val launchAsGuest: (Int, String) -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * Routes must match the strings other callers navigate to, such as "guest_login_page" in
     * BottomSheetLauncher, or navigation fails at runtime.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The sign-up page is the only destination given the social login and consent callbacks.
        builder.composable("signup_page") {
            SignUpRouteContent(
                navBackStackEntry = it,
                viewModel = viewModel,
                launchGoogleAuth = launchGoogleAuth,
                launchFacebookAuth = launchFacebookAuth,
                navController = navController,
                analyticsHelper = analyticsHelper,
                endUserConsentGranted = endUserConsentGranted
            )
        }

        // The guest page reports the chosen age and country code through launchAsGuest.
        builder.composable("guest_login_page") {
            GuestRouteContent(
                navBackStackEntry = it,
                viewModel = viewModel,
                navController = navController,
                launchAsGuest = launchAsGuest
            )
        }

    }

}
