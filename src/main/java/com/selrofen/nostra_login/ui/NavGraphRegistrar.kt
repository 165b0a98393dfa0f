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
    val onBack: () -> Unit,
    val onSkip: () -> Unit,
    val navController: NavHostController,
    val analyticsHelper: AuthActivityAnalyticsHelper,
    val onSignupResult: (Any?) -> Unit,
    val onGuestLogin: (Int?, String?) -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * Routes must match the strings other callers navigate to, such as "guest_login_page" in
     * BottomSheetLauncher, or navigation fails at runtime.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // The sign-up page is the only destination given the back, skip and result callbacks.
        builder.composable("signup_page") {
            SignupPageContent(
                viewModel = viewModel,
                onBack = onBack,
                onSkip = onSkip,
                navController = navController,
                analyticsHelper = analyticsHelper,
                onSignupResult = onSignupResult
            )
        }

        // The guest page reports the chosen age and country code through onGuestLogin.
        builder.composable("guest_login_page") {
            GuestLoginPageContent(
                viewModel = viewModel,
                navController = navController,
                onGuestLogin = onGuestLogin
            )
        }

    }

}
