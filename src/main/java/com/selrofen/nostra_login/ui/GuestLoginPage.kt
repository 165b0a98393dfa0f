/*
 * Collects a guest's age and country on a full-screen form and passes both to onGuestLogin only
 * when both are valid. The country starts from the country view model: a keyed effect copies its
 * value in, and a one-time effect asks it to fetch the list. Age comes from a numeric dialog, and
 * the country can be changed through a sheet opened from its field. Both values sit in remembered
 * state, which drives the field labels, the button colour and the button's click guard. trackEvent
 * sends each event to two analytics sinks with a fresh impression id and a country code.
 */
package com.selrofen.nostra_login.ui

import android.app.AlertDialog
import android.os.Build
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selrofen.nostra_login.R
import com.selrofen.nostra_login.compliancelogin.viewmodel.SelectCountryBottomSheetViewModel
import com.selrofen.nostra_login.compliancelogin.viewmodel.SelectCountryBottomSheetViewModelFactory
import com.selrofen.nostra_login.repository.AuthApiRepositoryImpl
import com.selrofen.nostra_login.viewModel.AuthViewModel
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.session.SessionHelper
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.theme.coreui.commons.NostraColor
import com.cyvira.common.theme.coreui.text.BodyMedium
import com.cyvira.common.theme.coreui.text.CtaLarge
import com.cyvira.common.theme.coreui.text.headlineLarge
import com.cyvira.common.theme.coreui.text.NostraTextTag
import com.cyvira.common.utils.NetworkTypeUtil
import com.cyvira.common.utils.UserLoginStateManager

/**
 * Renders the guest form. onBackClick is wired only to the close icon, and onGuestLogin is called
 * only from the bottom button, with an age above zero and a non-null country.
 */
@Composable
fun GuestLoginPage(
    viewModel: AuthViewModel,
    onBackClick: () -> Unit,
    onGuestLogin: (Int, CountryData) -> Unit
) {
    val context = LocalContext.current
    // Null means no usable age. toIntOrNull turns empty, non-numeric or out-of-range input into
    // null, so "abc" or "99999999999" clears the age and does not crash.
    val selectedAge = remember { mutableStateOf<Int?>(null) }
    // Stays null until the prefill effect or the country sheet sets it. remember keeps it across
    // recompositions but not across a configuration change.
    val selectedCountry = remember { mutableStateOf<CountryData?>(null) }
    val repository = AuthApiRepositoryImpl()
    // viewModel returns the instance already held by the current owner, so the factory and the
    // repository above only matter the first time it is created.
    val selectCountryViewModel = viewModel<SelectCountryBottomSheetViewModel>(factory = SelectCountryBottomSheetViewModelFactory(repository))
    // Needs no initial value, so the flow already has a current country, and defaultCountry.value
    // can be read directly. The LaunchedEffect below is keyed on this value, so it restarts
    // whenever the view model emits a new country.
    val defaultCountry = selectCountryViewModel.selectedCountry.collectAsState()

    // Prefills the country from the view model as long as none is selected yet
    LaunchedEffect(defaultCountry.value) {
        // A country with a null name is skipped, so an empty starting value is never shown. Once
        // selectedCountry is set, either here or by the sheet, later emissions never overwrite it.
        if (defaultCountry.value.name != null && selectedCountry.value == null) {
            selectedCountry.value = defaultCountry.value
            // This fires at most once per page instance, because after the first prefill
            // selectedCountry is no longer null and the guard above fails.
            trackEvent("country_selected", defaultCountry.value.code)
        }
    }

    // Keyed on Unit, so the screen-shown event and the country fetch run once when the page enters
    // composition, not on each recomposition. The event is sent before the fetch starts.
    LaunchedEffect(Unit) {
        trackEvent("screen_shown_age_country_required", null)
        selectCountryViewModel.fetchCountries()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black, RectangleShape)
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 56.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_circle),
                contentDescription = "Back",
                modifier = Modifier.size(24.dp)
            )
        }

        Image(
            painter = painterResource(id = R.drawable.nostra_long_wave_logo),
            contentDescription = "Nostra Logo",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 36.dp)
                .size(90.dp)
        )
        // Declared after the logo but drawn behind it and the form because of zIndex(-1f). Crop
        // fills the full width at 360dp height without distortion.
        Image(
            painter = painterResource(com.cyvira.common.R.drawable.ic_guest_hero),
            contentDescription = "Nostra Logo",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(-1f)
                .fillMaxWidth()
                .height(360.dp),
            contentScale = ContentScale.Crop
        )
        // The 280dp top padding makes the form start over the lower part of the 360dp hero image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(start = 24.dp, top = 280.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping either the headline or the info icon shows the same description text as a
            // short toast.
            Row(
                modifier = Modifier.clickable {
                    Toast.makeText(context, R.string.nostra_login_guest_user_description, Toast.LENGTH_SHORT).show()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                headlineLarge(
                    text = stringResource(id = R.string.nostra_login_guest_user_headline),
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(8.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_circle),
                    contentDescription = "Info",
                    modifier = Modifier
                        .size(20.dp),
                    tint = Color.Unspecified
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            BodyMedium(
                text = stringResource(id = R.string.nostra_login_guest_user_description),
                color = NostraColor.TextSecondary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(20.dp))

            Image(
                painter = painterResource(id = R.drawable.divider),
                contentDescription = "divider",
                modifier = Modifier
                    .width(330.dp),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Age selection
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                NostraTextTag(
                    text = stringResource(id = R.string.nostra_login_guest_user_required_text),
                    color = NostraColor.TextSecondary
                )
                Spacer(modifier = Modifier.height(8.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(NostraColor.Divider, RectangleShape)
                        .clickable {
                            // The number input type brings up a numeric keyboard. The dialog has
                            // only an OK button, so dismissing it leaves the age unchanged, while
                            // confirming an empty field sets the age back to null.
                            val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
                            AlertDialog.Builder(context)
                                .setView(input)
                                .setPositiveButton(android.R.string.ok) { _, _ ->
                                    selectedAge.value = input.text.toString().toIntOrNull()
                                }
                                .show()
                        }
                        .padding(16.dp)
                ) {
                    // The label and the colour use different checks. The label shows any age of 0
                    // or more, but only an age above 0 turns white. For example, entering 0 shows
                    // "0" in the secondary colour, and the button stays disabled.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 2132017858: placeholder shown while no age is chosen
                        val ageText = if (selectedAge.value != null && selectedAge.value!! >= 0) {
                            selectedAge.value.toString()
                        } else {
                            stringResource(id = 2132017858)
                        }
                        BodyMedium(
                            text = ageText,
                            color = if (selectedAge.value != null && selectedAge.value!! > 0) Color.White else NostraColor.TextSecondary
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The trailing space keeps the word apart from the arrow icon that
                            // follows it.
                            BodyMedium(
                                text = "years ",
                                color = NostraColor.TextSecondary
                            )
                            // 2131231160: down arrow drawable
                            Icon(
                                painter = painterResource(id = 2131231160),
                                contentDescription = "Down Arrow",
                                modifier = Modifier.padding(top = 4.dp),
                                tint = NostraColor.TextSecondary
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Country selection
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The label comes from a numeric resource id, in the same way as the placeholder
                // and the arrow icon in the age field.
                NostraTextTag(
                    text = stringResource(id = 2132017321),
                    color = NostraColor.TextSecondary
                )
                Spacer(modifier = Modifier.height(8.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(NostraColor.Divider, RectangleShape)
                        .clickable {
                            // Tapping the country field opens the country sheet, which writes the
                            // picked country into selectedCountry.
                            BottomSheetLauncher(selectedCountry, context).invoke()
                        }
                        .padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A country with a null or empty name counts as unset here, so the field
                        // shows the "Select country" prompt in the secondary colour.
                        val countryText = if (!selectedCountry.value?.name.isNullOrEmpty()) {
                            selectedCountry.value?.name ?: ""
                        } else {
                            "Select country"
                        }
                        BodyMedium(
                            text = countryText,
                            color = if (!selectedCountry.value?.name.isNullOrEmpty()) Color.White else NostraColor.TextSecondary
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                painter = painterResource(id = 2131231160),
                                contentDescription = "Down Arrow",
                                tint = NostraColor.TextSecondary
                            )
                        }
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(24.dp)
        ) {
            // Uses the same three conditions as the click guard below, so the button shows the
            // Negative colour exactly when a tap would log in, and Disabled otherwise.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        if (selectedCountry.value != null && selectedAge.value != null && selectedAge.value!! > 0) {
                            NostraColor.Negative
                        } else {
                            NostraColor.Disabled
                        },
                        RectangleShape
                    )
                    .clickable {
                        // The state values are copied into locals so that the null checks
                        // smart-cast them. This lets onGuestLogin receive a non-null Int and
                        // CountryData.
                        val country = selectedCountry.value
                        val age = selectedAge.value
                        if (country != null && age != null && age > 0) {
                            onGuestLogin(age, country)
                        } else {
                            // A tap on the disabled button is not ignored. It shows the same
                            // required-fields text that appears above the age field.
                            Toast.makeText(context, R.string.nostra_login_guest_user_required_text, Toast.LENGTH_SHORT).show()
                        }
                    }
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // 2132017319: call-to-action label
                CtaLarge(
                    text = stringResource(id = 2132017319),
                    color = if (selectedCountry.value != null && selectedAge.value != null && selectedAge.value!! > 0) Color.White else NostraColor.TextSecondary
                )
            }
        }
    }
}

/**
 * Picks the country code in order: the passed country, then the stored "user_region" login
 * preference, then an empty string. For example, the screen-shown event passes null and so reports
 * the stored region.
 */
fun trackEvent(name: String, country: String?) {
    // One id is made per call and shared by both sinks below, so the two records of the same event
    // carry the same impression id.
    val impressionID = NostraAnalyticsManager.generateUuid()
    val countryCode = country ?: LoginPreference.getString(NostraSharedPreferences.getLoginPreference(), "user_region") ?: ""
    // The first sink gets only the name, the country code, the impression id and the fixed
    // guest_login method.
    NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent(name, countryCode, impressionID, "guest_login")
    // The second sink gets a wider property map. The application object is cast on each lookup,
    // and the session id is null when the app has no session helper.
    NostraAnalyticsManager.amplitudeAnalytics.trackEvent(
        name,
        mapOf(
            "country" to countryCode,
            "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(SessionHelper.SessionType.APP_SESSION),
            "impression_id" to impressionID,
            "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
            "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
            "oem" to Build.MANUFACTURER,
            "login_method" to "guest_login",
            "non_login_user_id" to UserLoginStateManager.getNonLoginUserId()
        )
    )
}
