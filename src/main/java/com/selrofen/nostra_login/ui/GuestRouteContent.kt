package com.selrofen.nostra_login.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cyvira.common.data.compliance.CountryData
import com.selrofen.nostra_login.viewModel.AuthViewModel

@Composable
internal fun AnimatedContentScope.GuestRouteContent(
    navBackStackEntry: NavBackStackEntry,
    viewModel: AuthViewModel,
    navController: NavHostController,
    launchAsGuest: (Int, String) -> Unit,
) {
    val context = LocalContext.current
    GuestLoginPage(
        viewModel,
        remember(navController) {
            // The index comes second here, unlike the sign-up handlers. Keying on navController
            // alone keeps one instance per controller.
            AgeCountryInfoAction(navController, 0)
        },
        remember(context, viewModel, launchAsGuest) {
            { age: Int, country: CountryData ->
                // The continue action reports the age and country code, then sends a US user under
                // 13 to the under-age flow and logs everyone else in as a guest.
                UiActionCallback(context, viewModel, mutableStateOf<CountryData?>(country), mutableStateOf<Int?>(age), launchAsGuest, 0).invoke()
                Unit
            }
        },
    )
}
