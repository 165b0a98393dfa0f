package com.selrofen.nostra_login.ui

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selrofen.nostra_login.viewModel.AuthViewModel

@Composable
internal fun AnimatedContentScope.GuestRouteContent(
    navBackStackEntry: NavBackStackEntry,
    viewModel: AuthViewModel,
    navController: NavHostController,
    launchAsGuest: (String, Intent?) -> Unit,
) {
    GuestLoginPage(
        viewModel,
        remember(navController) {
            // The index comes second here, unlike the sign-up handlers. Keying on navController
            // alone keeps one instance per controller.
            AgeCountryInfoAction(navController, 0)
        },
        launchAsGuest,
    )
}
