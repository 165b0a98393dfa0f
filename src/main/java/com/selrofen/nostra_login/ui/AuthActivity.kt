package com.selrofen.nostra_login.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.selrofen.nostra_login.viewModel.AuthViewModel

@Composable
fun ApplicationLogin(
    viewModel: AuthViewModel,
    analyticsHelper: AuthActivityAnalyticsHelper,
    launchFacebookAuth: () -> Unit,
    launchGoogleAuth: () -> Unit,
    launchAsGuest: (String, Intent?) -> Unit,
    endUserConsentGranted: (Boolean?) -> Unit,
) {
    // Rebuilding the nav graph only when a key changes keeps destinations stable across
    // recompositions; an unremembered caller lambda changes identity each time and forces a
    // rebuild.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "",
        builder = remember(viewModel, launchGoogleAuth, launchFacebookAuth, navController, analyticsHelper, endUserConsentGranted, launchAsGuest) {
            // Every callback reaches the graph here, so a new destination must take its handlers
            // through this registrar.
            NavGraphRegistrar(
                viewModel = viewModel,
                launchGoogleAuth = launchGoogleAuth,
                launchFacebookAuth = launchFacebookAuth,
                navController = navController,
                analyticsHelper = analyticsHelper,
                endUserConsentGranted = endUserConsentGranted,
                launchAsGuest = launchAsGuest
            )
        }
    )
}
