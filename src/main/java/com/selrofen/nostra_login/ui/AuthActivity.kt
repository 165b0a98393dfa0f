/*
 * Hosts the login flow. ApplicationLogin builds a navigation graph that starts on the sign-up
 * page, and AuthActivity builds the Google, Facebook, guest and consent callbacks that the graph's
 * pages call. The activity collects the view model's login status and turns it into a loading
 * dialog, an error toast, or, on success, opening home with the decoded redirection and then
 * finishing. When the region screen returns, onActivityResult reads the credential held in
 * pendingCredential, stores the chosen age and country, and completes Google login with the
 * country code.
 */
package com.selrofen.nostra_login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.facebook.CallbackManager
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.selrofen.nostra_login.viewModel.AuthViewModel
import com.selrofen.nostra_login.viewModel.NostraLoginStatusResult
import com.cyvira.common.NostraLogger
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.launch

@Composable
fun ApplicationLogin(
    viewModel: AuthViewModel,
    analyticsHelper: AuthActivityAnalyticsHelper,
    launchFacebookAuth: () -> Unit,
    launchGoogleAuth: () -> Unit,
    launchAsGuest: (Int, String) -> Unit,
    endUserConsentGranted: (Boolean?) -> Unit,
) {
    val navController = rememberNavController()
    // The builder is remembered on every value it captures, so recomposition reuses the same graph
    // registrar and rebuilds it only when one of those inputs changes.
    NavHost(
        navController = navController,
        startDestination = "signup_page",
        builder = remember(viewModel, launchGoogleAuth, launchFacebookAuth, navController, analyticsHelper, endUserConsentGranted, launchAsGuest) {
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

/**
 * Login host: shows [ApplicationLogin] and runs the Google, Facebook and guest logins it asks for.
 * The model under "redirectionDataKey" is where the user goes once logged in.
 */
class AuthActivity : NostraBaseActivity() {

    val logTag: String = "AuthActivity"
    val viewModel: AuthViewModel by viewModels()
    val analyticsHelper = AuthActivityAnalyticsHelper()
    /**
     * Created once per activity instance; a Facebook login made through this activity has to be
     * given this same manager for its result to be delivered.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    // The Google credential waits here while the birthday consent UI or the region screen is shown.
    var pendingCredential: GoogleIdTokenCredential? = null

    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * be called before the activity reaches STARTED.
     */
    val signInLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), AuthorizationResultHandler(this))

    /**
     * Lazy, so the intent is read on first use, which is the analytics call in onCreate. The value
     * is null when the extra is absent or its JSON cannot be decoded, because runCatching turns a
     * decode error into null.
     */
    private val nextRedirection: NostraRedirectionDataModel? by lazy {
        intent.getStringExtra("redirectionDataKey")?.let {
            runCatching { ObjectSerializer.json.decodeFromString(NostraRedirectionDataModel.serializer(), it) }.getOrNull()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no redirection, the source is sent as an empty string.
        analyticsHelper.addAnalyticsForLoginPageLanded(mapOf("source" to (nextRedirection?.screenName?.toString() ?: "")))
        viewModel.fetchRegionInfo()

        // The callbacks are built once per onCreate and passed down, so composition receives the
        // same instances across recompositions.
        val launchGoogleAuth = LoginStarter(this, 1)
        val launchFacebookAuth = LoginStarter(this, 0)
        val consentHandler = AuthActivityHandler(this, 0)
        // The handler only gets a Boolean: both null and false become false, and only true passes
        // as true.
        val endUserConsentGranted: (Boolean?) -> Unit = { consentHandler.invoke(it == true) }
        val launchAsGuest = RegionSelectionCallback(this)
        setContent {
            ApplicationLogin(
                viewModel = viewModel,
                analyticsHelper = analyticsHelper,
                launchFacebookAuth = launchFacebookAuth,
                launchGoogleAuth = launchGoogleAuth,
                launchAsGuest = launchAsGuest,
                endUserConsentGranted = endUserConsentGranted,
            )
        }

        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // is started again, so no dialog or toast is shown while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginStatus.collect { status ->
                    when (status) {
                        NostraLoginStatusResult.Default -> dismissLoadingDialog()
                        NostraLoginStatusResult.Loading -> showLoadingDialog()
                        NostraLoginStatusResult.Failure -> {
                            dismissLoadingDialog()
                            handleAuthError("Login failed!")
                        }
                        NostraLoginStatusResult.InvalidUserIdentifier -> {
                            dismissLoadingDialog()
                            handleAuthError("Could not read your account's email")
                        }
                        NostraLoginStatusResult.Success -> {
                            dismissLoadingDialog()
                            // nextRedirection may be null here. finish() removes the login screen,
                            // so going back from home does not return to it.
                            NostraRedirectionManager.openHome(this@AuthActivity, nextRedirection)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the error and shows it to the user.
     */
    fun handleAuthError(message: String) {
        NostraLogger.log(logTag, message)
        // Toast must run on the main thread; runOnUiThread lets this be called from any thread.
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
    }

    /**
     * Stores the age and region the user picked (guest page or region screen).
     */
    fun onRegionSelected(region: String, age: Int, context: Context) {
        // The context is used only for this log line.
        NostraLogger.log(logTag, "Region $region and age $age selected from ${context.javaClass.simpleName}")
        val preference = NostraSharedPreferences.getLoginPreference()
        // putValue takes the value first and the key second, so region goes under "user_region"
        // and age under "user_age".
        preference.putValue(region, "user_region")
        preference.putValue(age, "user_age")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are left to the superclass.
        if (requestCode != 180329) return
        // The region screen returns the age as an Int and the country as CountryData json under "region".
        val credential = pendingCredential
        // A cancelled result, missing data or no pending credential leads to nothing being done.
        if (resultCode == RESULT_OK && data != null && credential != null) {
            // If the "age" extra is absent, age defaults to 0.
            val age = data.getIntExtra("age", 0)
            val country = data.getStringExtra("region")?.let {
                ObjectSerializer.json.decodeFromString(CountryData.serializer(), it)
            }
            val region = country?.code
            // Covers three cases: no "region" extra, a CountryData without a code, and an empty
            // code. Each shows the error and skips login.
            if (region.isNullOrEmpty()) {
                handleAuthError("Please select your age and country")
                return
            }
            lifecycleScope.launch {
                // The region and age are saved before the credential is passed to the view model
                // together with the same country code.
                onRegionSelected(region, age, this@AuthActivity)
                viewModel.onGoogleLoginSuccessful(credential, region)
            }
        }
    }
}
