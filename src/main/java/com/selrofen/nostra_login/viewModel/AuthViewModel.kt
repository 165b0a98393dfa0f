/*
 * Drives sign-in for the login screen: the Google, Facebook and guest entry points all lead into
 * doAuthApiOperation, which hashes the identifier, builds a request with device and consent
 * details, and turns the repository's login flow into loginStatus values. A successful response
 * goes to onApiResponse, which writes the session into the login preferences, refreshes in-memory
 * user data, triggers the app config call and sends login events before invoking the completion
 * callback. Separately, fetchRegionInfo fills locationData, which both the consent default in
 * getAutoCheckTermsAndConditions and the underage checks in getUserAgeFromGoogle read. For Google,
 * getUserAgeFromGoogle runs first and hands off to onGoogleLoginSuccessful once the birthday
 * lookup succeeds.
 */
package com.selrofen.nostra_login.viewModel

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrofen.nostra_login.NostraAuthTypes
import com.selrofen.nostra_login.model.Device
import com.selrofen.nostra_login.model.Identity
import com.selrofen.nostra_login.model.NostraUserAuthRequest
import com.selrofen.nostra_login.model.NostraUserAuthResponse
import com.selrofen.nostra_login.repository.AuthApiRepositoryImpl
import com.selrofen.nostra_login.ui.FacebookLoginHelper
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.cyvira.android.NostraApplication
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.common.InMemorySessionDataHolder
import com.cyvira.common.NostraLogger
import com.cyvira.common.RemoteConfigManager
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.data.compliance.LocationData
import com.cyvira.common.security.NostraEncryptionHelper
import com.cyvira.common.session.SessionHelper
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.DeviceTypeHelper
import com.cyvira.common.utils.NetworkTypeUtil
import com.cyvira.common.utils.NostraUserPersistentDataModel
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.network.Result
import com.cyvira.network.utils.ObjectSerializer
import io.sentry.Sentry
import io.sentry.android.core.SentryLogcatAdapter
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean

/**
 * Holds login state as StateFlows for the UI; the private mutable flows are exposed read-only,
 * while mutableTermsAccepted and the internal mutableLoginStatus can also be written from outside
 * this class.
 */
class AuthViewModel : ViewModel() {

    /**
     * Created per view model instance; the login, region, Google birthday and Firebase token calls
     * here all go through it as flows of Loading, Success or Error.
     */
    private val authRepository = AuthApiRepositoryImpl()

    /**
     * Starts at Default; the methods below move it to Loading, Failure or InvalidUserIdentifier,
     * and it is internal so other classes in the module can set it too.
     */
    internal val mutableLoginStatus = MutableStateFlow<NostraLoginStatusResult>(NostraLoginStatusResult.Default)
    // Written by the consent checkbox handler (BooleanStateUpdater, Java).
    @JvmField
    val mutableTermsAccepted = MutableStateFlow(false)
    val termsAccepted = mutableTermsAccepted.asStateFlow()

    private val mutableLocationData = MutableStateFlow<LocationData?>(null)
    /**
     * Stays null until fetchRegionInfo succeeds; getAutoCheckTermsAndConditions waits for its
     * first non-null value.
     */
    val locationData = mutableLocationData.asStateFlow()

    /**
     * Age and location both start unknown; fetchRegionInfo fills the location and
     * getUserAgeFromGoogle fills the age, each copying the other field through unchanged.
     */
    private val mutableAgeAndRegion = MutableStateFlow<AgeAndRegionInfo>(AgeAndRegionInfo(null, null))
    val ageAndRegion = mutableAgeAndRegion.asStateFlow()

    val loginStatus = mutableLoginStatus.asStateFlow()

    /**
     * Null means the remote per-country value has not been read yet. Only a successful remote read
     * sets it, so after the fallback path runs, the next call tries remote config again.
     */
    private var cachedAutoCheckTerms: Boolean? = null

    /**
     * Runs one login attempt and suspends until the repository's login flow completes. The status
     * becomes Loading while the call runs. It becomes Failure on any validation error, API error
     * or thrown exception. On success, handling moves to onApiResponse in a separate coroutine.
     */
    suspend fun doAuthApiOperation(
        type: NostraAuthTypes,
        email: String,
        token: String,
        name: String? = null,
        photoUrl: String? = null,
        region: String? = null,
        isGuestLogin: Boolean = false
    ) {
        try {
            // Guests have no email, so only the other types must supply one; an empty email stops
            // the attempt before any hashing or network call.
            if(type != NostraAuthTypes.GUEST) {
                if (TextUtils.isEmpty(email)) {
                    NostraLogger.info("AuthViewModel", "Empty email id!")
                    mutableLoginStatus.value = NostraLoginStatusResult.InvalidUserIdentifier
                    return
                }
            }

            // Only the SHA-256 hex of the identifier is sent. A guest gets the hash of a fresh
            // random UUID, so each guest login produces a different identity; this same hash is
            // what onApiResponse later stores.
            val emailHash = if(type == NostraAuthTypes.GUEST) NostraEncryptionHelper.sha256Hex(UUID.randomUUID().toString()) else NostraEncryptionHelper.sha256Hex(email)
            // Skipped for guests because their hash input is a UUID string, which is never empty.
            if (type != NostraAuthTypes.GUEST && TextUtils.isEmpty(emailHash)) {
                NostraLogger.info("AuthViewModel", "Empty email hash!")
                mutableLoginStatus.value = NostraLoginStatusResult.Failure
                return
            }

            // Read from the in-memory session cache and may be null if nothing was stored under
            // that key.
            var advertisingId = InMemorySessionDataHolder.getData(InMemorySessionDataHolder.DataIdentifier.ADVERTISING_ID) as String?

            //Encrypt Advertising ID
            if (!advertisingId.isNullOrEmpty() && advertisingId.any { it != '0' && it != '-' }) {
                // Hashed only when the ID has at least one character other than '0' and '-'. A
                // null or empty value, or one made only of those characters, is sent as it is.
                advertisingId = NostraEncryptionHelper.sha256Hex(advertisingId!!)
            }

            // termsAccepted.value is sampled once here, so checkbox changes after this point do
            // not alter this request.
            val authRequest = buildAuthRequest(type, emailHash!!, name, photoUrl, advertisingId, termsAccepted.value, token)

            // collectLatest cancels the block for an earlier value when a new one arrives. The
            // Success branch only launches a new coroutine in viewModelScope, though, so
            // onApiResponse keeps running even after further values arrive or collection ends.
            authRepository.performUserLogin(authRequest).collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        viewModelScope.launch {
                            onApiResponse(result.data, emailHash, isGuestLogin)
                        }
                    }

                    is Result.Error -> {
                        // Reports to Sentry and sets Failure; collection continues, so a later
                        // emission can still change the status.
                        Sentry.captureMessage("Error in perform user login ${result.error}")
                        mutableLoginStatus.value = NostraLoginStatusResult.Failure
                    }

                    is Result.Loading -> {
                        mutableLoginStatus.value = NostraLoginStatusResult.Loading
                    }
                }
            }
        } catch (e: Exception) {
            // Catches exceptions from hashing, request building and collection; work inside the
            // coroutine launched for onApiResponse falls outside this try.
            Sentry.captureException(e)
            NostraLogger.error("AuthViewModel", "Error in doAuthApiOperation: ${e.message}")
            mutableLoginStatus.value = NostraLoginStatusResult.Failure
        }
    }

    /**
     * Maps the auth type to the server's identifier label and attaches a single identity carrying
     * the hash. It also tags the device as ROOTED, EMULATOR or DEVICE and adds the API level.
     */
    private fun buildAuthRequest(
        type: NostraAuthTypes,
        emailHash: String,
        name: String?,
        photoUrl: String?,
        advertisingId: String?,
        isTermsAccepted: Boolean,
        token: String
    ): NostraUserAuthRequest {
        // A when expression over the enum must be exhaustive, so adding an auth type forces a new
        // label here.
        val identifierType = when (type) {
            NostraAuthTypes.GOOGLE -> "GMAIL"
            NostraAuthTypes.FACEBOOK -> "FACEBOOK"
            NostraAuthTypes.GUEST -> "GUEST"
        }

        val identities = listOf(Identity(identifierType, emailHash))
        val sdkVersion = Build.VERSION.SDK_INT
        // Root detection (skipped on emulators): test-keys build, known su paths, `which su`, or su on PATH
        val isRooted = (DeviceTypeHelper.isEmulator()).not() && (Build.TAGS != null && Build.TAGS.contains("test-keys") || arrayOf(
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su",
            "/system/app/Superuser.apk",
            "/system/app/SuperSU.apk",
            "/system/app/Kinguser.apk"
        ).any { File(it).exists() }
                || run {
                // Runs `which su` and treats any first line of output as su being present. Any
                // failure, including a missing which binary, leaves this check false, and the
                // process is destroyed on both paths.
                var commandCheck = false
                var process: Process? = null
                try {
                    process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                    val result = BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                    process.destroy()
                    commandCheck = result
                } catch (e: Throwable) {
                    process?.destroy()
                }
                commandCheck
            } || run {
                // Last check: looks for an su file in each PATH directory, and an unset PATH
                // counts as not found. The checks are joined with ||, so later checks run only
                // when the earlier ones find nothing.
                val pathEnv = System.getenv("PATH")
                pathEnv?.split(":")?.any { File(it, "su").exists() } ?: false
            })

        // isRooted is already false on emulators. As long as isEmulator gives the same answer both
        // times, an emulator lands on EMULATOR, and ROOTED only appears on non-emulator devices.
        val deviceType = when {
            isRooted -> "ROOTED"
            DeviceTypeHelper.isEmulator() -> "EMULATOR"
            else -> "DEVICE"
        }
        return NostraUserAuthRequest(
            advertisingId = advertisingId,
            profilePic = photoUrl,
            fullName = name,
            token = token,
            identities = identities,
            termsAccepted = isTermsAccepted,
            device = Device(apiLevel = sdkVersion, deviceType = deviceType)
        )
    }

    /**
     * Reads the stored is_guest_login flag off the main thread. onApiResponse writes this flag on
     * every successful login.
     */
    suspend fun isGuestModeEnabled() : Boolean {
        return withContext(Dispatchers.IO) {
            LoginPreference.getBoolean(
                NostraSharedPreferences.getLoginPreference(),
                "is_guest_login"
            )
        }
    }

    /**
     * Fire-and-forget region lookup on the IO dispatcher. Errors are only logged and leave
     * locationData null. In that case getAutoCheckTermsAndConditions times out, and the underage
     * check defaults the country code to in.
     */
    fun fetchRegionInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            authRepository.fetchUserRegionInfo().collectLatest { result ->
                when (result) {
                    is Result.Error -> {
                        NostraLogger.info("AuthViewModel", "Error fetching region info: ${result.error?.message}")
                    }

                    is Result.Loading -> {
                    }

                    is Result.Success -> {
                        // Updates the combined flow before the plain locationData flow; a Success
                        // carrying null data sets both locations to null.
                        mutableAgeAndRegion.update { current ->
                            current.copy(
                                locationData = result.data?.locationData
                            )
                        }
                        mutableLocationData.value = result.data?.locationData
                    }
                }
            }
        }
    }


    /**
     * Decides whether the Terms & Conditions checkbox starts checked, using a per-country
     * JSON map from remote config. The remote value is cached once read.
     * Falls back to a built-in map (true for unknown countries) on any error.
     * The region lookup started with the screen is awaited (at most [REGION_WAIT_MS]) so the
     * answer follows the user's country.
     */
    suspend fun getAutoCheckTermsAndConditions(): Boolean = withContext(Dispatchers.IO) {
        // Waits up to REGION_WAIT_MS for a location. On timeout the null result is ignored, and
        // the lookup below uses whatever locationData holds. The wait comes before the cache
        // check, so even a cached answer is delayed by up to that long while the location is still
        // null.
        withTimeoutOrNull(REGION_WAIT_MS) { locationData.first { it != null } }
        try {
            // Once cached, the answer is returned without reading remote config again, even if the
            // country changes later.
            cachedAutoCheckTerms?.let { return@withContext it }

            val jsonString = RemoteConfigManager.getPrecheckTncString()
            val json = Json.parseToJsonElement(jsonString) as JsonObject
            // A null country code, or a country missing from the map, gives a null element, so the
            // cast throws and control goes to the fallback below. A non-boolean value throws the
            // same way. Example: the map {"us":false} with country in falls back.
            cachedAutoCheckTerms = (json[locationData.value?.country?.code] as JsonPrimitive).boolean
            cachedAutoCheckTerms!!
        } catch (e: Exception) {
            // Safe fallback on any error
            NostraLogger.error("AuthViewModel", "Error in fetching remote config: ${e.message}")
            // Every entry in this built-in map is true, and unknown or null countries also yield
            // true, so the fallback always returns true. Its result is not cached.
            val defaultJsonString = "{\"us\":true,\"in\":true}"
            val countryCode = locationData.value?.country?.code
            val defaultValue = countryCode?.let { (Json.parseToJsonElement(defaultJsonString) as JsonObject)[it] }
            return@withContext (
                    (defaultValue as? JsonPrimitive)?.boolean ?: true)
        }
    }

    /**
     * Looks up the user's birthday with the Google access token, derives an age and records
     * underage flags in the login preferences, then continues the Google login. A null token only
     * logs an error. An Error result also ends without calling onGoogleLoginSuccessful, so login
     * proceeds only after a Success.
     */
    fun getUserAgeFromGoogle(
        googleIdTokenCredential: GoogleIdTokenCredential,
        authToken: String?
    ) {
        if (authToken != null) {
            viewModelScope.launch {
                authRepository.fetchUserDobFromGoogle(authToken).collectLatest { result ->
                    when (result) {
                        is Result.Error -> {
                            NostraLogger.error(
                                "AuthViewModel",
                                "Error fetching user dob from google\n ${result.error?.message}"
                            )
                        }

                        is Result.Loading -> {
                            NostraLogger.info(
                                "AuthViewModel",
                                "Loading fetching user dob from google"
                            )
                        }

                        is Result.Success -> {
                            // Only the first birthday entry is used; a missing list or date leaves
                            // age null.
                            val dobBirthday = result.data.data.birthdays?.getOrNull(0)
                            val dob = dobBirthday?.date
                            var age: Int? = null

                            // A zero year, month or day is treated as not provided, so a birthday
                            // given without a year yields no age.
                            if (dob != null && dob.year != 0 && dob.month != 0 && dob.day != 0) {
                                val today = java.time.LocalDate.now()
                                val birthdate = java.time.LocalDate.of(
                                    dob.year, dob.month, dob.day
                                )
                                // Counts whole years, minus one if this year's birthday is still
                                // ahead. Example: with a year difference of 14, today in month 3
                                // and the birthday in month 6, the age is 13. With matching months
                                // and today's day on or after the birth day, no year is
                                // subtracted.
                                age =
                                    today.year - birthdate.year - if (today.monthValue < birthdate.monthValue || (today.monthValue == birthdate.monthValue && today.dayOfMonth < birthdate.dayOfMonth)) {
                                        1
                                    } else {
                                        0
                                    }
                            }

                            // With no location yet, the country code defaults to in, which applies
                            // the under-18 rule below. Both lower-case and upper-case codes are
                            // matched.
                            val countryCode = locationData.value?.country?.code ?: "in"

                            // Writes only the age; the location already in the flow is kept.
                            mutableAgeAndRegion.update { current ->
                                current.copy(
                                    age = age,
                                    locationData = current.locationData
                                )
                            }

                            val loginPreference = NostraSharedPreferences.getLoginPreference()
                            // The branches are checked in order. In the two underage branches, the
                            // other flag is not cleared and user_age is not stored. Only the third
                            // branch clears both flags and writes the age. Example: age 15 in us
                            // stores 15, while age 15 in in sets is_user_underage_in.
                            if (age != null) {
                                // Case 1: Age is less than the minimum required age and the country is the US
                                if (age < 13 && (countryCode == "us" || countryCode == "US")
                                ) {
                                    loginPreference.putValue(true, "is_user_underage_us")

                                    // Case 2: Age is less than the minimum required age and the country is India
                                } else if (age < 18 && (countryCode == "in" || countryCode == "IN")
                                ) {
                                    loginPreference.putValue(true, "is_user_underage_in")

                                    // Case 3: Otherwise clear the underage flags and store the age
                                } else {
                                    loginPreference.putValue(false, "is_user_underage_in")
                                    loginPreference.putValue(false, "is_user_underage_us")
                                    loginPreference.putValue(age, "user_age")
                                }
                            } else {
                                // When there is no usable birthday, no preference is changed, so
                                // flags from an earlier run stay as they were.
                                NostraLogger.error(
                                    "AuthViewModel",
                                    "Error fetching user dob from google"
                                )
                            }

                            // Reached whatever the age outcome, so an underage result still
                            // continues into the login request.
                            onGoogleLoginSuccessful(googleIdTokenCredential, "in")
                        }
                    }
                }
            }
        } else {
            NostraLogger.error(
                "AuthViewModel",
                "Access Token is null"
            )
        }
    }

    /**
     * Starts the backend login with the Facebook access token; an empty email sets Failure at once
     * and sends no request.
     */
    fun onFacebookLoginSuccessful(
        loginResponse: FacebookLoginHelper.FacebookLoginResponse
    ) {
        if (TextUtils.isEmpty(loginResponse.email)) {
            mutableLoginStatus.value = NostraLoginStatusResult.Failure
            return
        } else {
            viewModelScope.launch {
                doAuthApiOperation(
                    NostraAuthTypes.FACEBOOK,
                    loginResponse.email,
                    loginResponse.accessToken,
                    loginResponse.name,
                    loginResponse.profilePicUrl
                )
            }
        }
    }

    /**
     * The credential's id is used as the email. An empty id or ID token sets Failure; otherwise
     * the ID token goes to the backend as the login token.
     */
    fun onGoogleLoginSuccessful(googleIdTokenCredential: GoogleIdTokenCredential, region: String) {
        val email = googleIdTokenCredential.id
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(googleIdTokenCredential.idToken)) {
            mutableLoginStatus.update { NostraLoginStatusResult.Failure }
            return
        } else {
            viewModelScope.launch {
                doAuthApiOperation(
                    NostraAuthTypes.GOOGLE,
                    email,
                    googleIdTokenCredential.idToken,
                    googleIdTokenCredential.displayName,
                    googleIdTokenCredential.profilePictureUri?.toString(),
                    region,
                )
            }
        }
    }

    /**
     * Guest login has no email or token, so both are empty strings. isGuestLogin true is what
     * onApiResponse stores as is_guest_login.
     */
    fun onGuestLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            doAuthApiOperation(NostraAuthTypes.GUEST, "", "", isGuestLogin = true)
        }
    }

    /**
     * Gets a custom token from the backend and signs in to Firebase Auth with it. An Error result,
     * a status other than the expected value (compared ignoring case), or an empty token all set
     * Failure. The sign-in result goes to AuthLoginListener, built around AuthSuccessHandler for
     * success and around this view model for failure.
     */
    fun fetchFirebaseLoginToken() {
        viewModelScope.launch {
            authRepository.fetchFirebaseLoginToken().collectLatest { result ->
                when (result) {
                    is Result.Error -> {
                        Sentry.captureMessage("Failed to fetch firebase login token")
                        NostraLogger.info("AuthViewModel", "Failed to fetch firebase login token")
                        mutableLoginStatus.value = NostraLoginStatusResult.Failure
                    }

                    is Result.Loading -> { }
                    is Result.Success -> {
                        val response = result.data
                        if (response.status.equals("NOSTRA_OK", true)) {
                            val token = response.data?.token
                            if (TextUtils.isEmpty(token)) {
                                mutableLoginStatus.value = NostraLoginStatusResult.Failure
                                NostraLogger.error(
                                    "AuthViewModel",
                                    "Empty firebase login token!!"
                                )
                                Sentry.captureMessage("Empty firebase login token from API! Couldn't login to Firebase.")
                            } else {
                                // The isEmpty check above also covers null, so the token is
                                // non-empty here.
                                Firebase.auth.signInWithCustomToken(token!!).addOnSuccessListener(
                                    AuthLoginListener(AuthSuccessHandler(this@AuthViewModel))
                                ).addOnFailureListener(
                                    AuthLoginListener(this@AuthViewModel)
                                )
                            }
                        } else {
                            NostraLogger.error(
                                "AuthViewModel",
                                "Firebase login token, invalid response"
                            )
                            mutableLoginStatus.value = NostraLoginStatusResult.Failure
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats the response as a success only when both the user token and the user id are
     * non-empty; anything else sets Failure. On success the preferences are written first. The
     * non-login local id is cleared only after the analytics events have read it.
     */
    private fun onApiResponse(
        response: NostraUserAuthResponse,
        email: String?,
        isGuestLogin: Boolean
    ) {
        val success = response.userData?.nostraUserToken?.isNotEmpty() == true && response.userData.userId?.isNotEmpty() == true
        if (success) {
            val authToken = response.userData!!.nostraUserToken!!
            val userId = response.userData.userId!!
            val userName = response.userData.fullName
            val userPhotoUrl = response.userData.userPhoto
            val persistentUserData = NostraUserPersistentDataModel(userName, userPhotoUrl)
            // Name and photo are stored together as one serialized user_data value.
            val serializedPersistentData = ObjectSerializer.serialize(persistentUserData)

            // Built up front and invoked only as the last step of the success path.
            val operationCompleteCallback = OperationCompleteCallback(this)
            val loginPreference = NostraSharedPreferences.getLoginPreference()
            loginPreference.putValue(userId, "user_id")
            loginPreference.putValue(authToken, "user_auth_token")
            loginPreference.putValue(email, "user_email")
            loginPreference.putValue(email, "user_email_hash")
            // A missing notification id is stored as an empty string, so this key is overwritten
            // on every successful login.
            loginPreference.putValue(response.userData.notificationId ?: "", "user_notification_id")
            loginPreference.putValue(serializedPersistentData, "user_data")
            loginPreference.putValue(isGuestLogin, "is_guest_login")
            // Copies the stored user data into the in-memory session only when the login state
            // manager reports a session and returns data.
            val userData = UserLoginStateManager.getPersistentUserData()
            if (UserLoginStateManager.isLoggedIn() && userData != null) {
                InMemorySessionDataHolder.setData(InMemorySessionDataHolder.DataIdentifier.USER_DATA, userData)
            }
            (NostraAppProvider.getApp() as NostraApplication).makeAppConfigCall()

            /* Analytics tracking */
            if(UserLoginStateManager.analyticsDependency != null) {
                // Shadows the response's userId with the value read back from
                // UserLoginStateManager. Amplitude and AppsFlyer skip their events when it is
                // empty, but the Firebase block sets it and tracks regardless.
                val userId = UserLoginStateManager.getUserId()

                // Track event on Amplitude
                NostraAnalyticsManager.amplitudeAnalytics.apply {
                    if (userId.isNotEmpty()) {
                        this.setUserId(userId)
                        trackEvent(
                            eventName = "login_succeed",
                            properties = mapOf(
                                "user_id" to userId,
                                "country" to (LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region") ?: ""),
                                "nostra_app_session_id" to ((NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(SessionHelper.SessionType.APP_SESSION)),
                                "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                                "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                                "oem" to Build.MANUFACTURER,
                                "non_login_user_id" to (LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "non_login_local_user_id") ?: "")
                            )
                        )
                    } else {
                        SentryLogcatAdapter.e("AmplitudeAnalytics", "Could not set user properties for Amplitude!")
                    }
                }

                //Firebase
                NostraAnalyticsManager.firebaseAnalytics.apply {
                    this.firebaseAnalytics?.setUserId(userId)
                    // Track event on Firebase
                    NostraAnalyticsManager.firebaseAnalytics.trackEvent(
                        eventName = "login_succeed",
                        properties = mapOf(
                            "user_id" to userId,
                            "non_login_user_id" to (LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "non_login_local_user_id") ?: ""),
                        )
                    )
                }

                //Appsflyer
                NostraAnalyticsManager.appsflyerAnalytics.apply {
                    if (userId.isNotEmpty()) {
                        // AppsFlyer gets the customer user id through the SDK singleton directly,
                        // before the event is tracked.
                        com.appsflyer.AppsFlyerLib.getInstance().setCustomerUserId(userId)
                        // Track event on AppsFlyer
                        NostraAnalyticsManager.appsflyerAnalytics.trackEvent(
                            eventName = "af_login",
                            properties = mapOf(
                                "user_id" to userId,
                                "country" to (LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region") ?: ""),
                                "age" to LoginPreference.getUserAge(NostraSharedPreferences.getLoginPreference()),
                                "nostra_app_session_id" to ((NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(SessionHelper.SessionType.APP_SESSION)),
                                "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                                "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                                "oem" to Build.MANUFACTURER,
                                "non_login_user_id" to (LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "non_login_local_user_id") ?: ""),
                                "is_guest_login" to LoginPreference.getBoolean(NostraSharedPreferences.getLoginPreference(), "is_guest_login")
                            )
                        )
                    } else {
                        SentryLogcatAdapter.e("AppsflyerAnalytics", "Could not set user properties for AppsFlyer!")
                    }
                }

                // Super-Set
                val userRegion = LoginPreference.getString(
                    NostraSharedPreferences.getLoginPreference(),
                    "user_region"
                ) ?: ""

                // The Superset login event uses a fresh UUID as its impression id, along with the
                // stored region or an empty string.
                NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent(
                    actionName = "login_succeed",
                    region = userRegion,
                    impressionId = NostraAnalyticsManager.generateUuid(),
                )
            }
            // Clears the pre-login local id after the analytics events above have included it;
            // this runs whether or not analytics are set up.
            NostraSharedPreferences.getLoginPreference().putValue("", "non_login_local_user_id")
            NostraLogger.info("UserLoginStateManager", "User logged in successfully!")
            // Called only on success; this path does not set mutableLoginStatus itself.
            operationCompleteCallback.invoke()
        } else {
            Sentry.captureMessage("Error Login Api Response")
            mutableLoginStatus.value = NostraLoginStatusResult.Failure
        }
    }

    companion object {
        /** How long the consent default waits for the region lookup. */
        private const val REGION_WAIT_MS = 3000L
    }
}
