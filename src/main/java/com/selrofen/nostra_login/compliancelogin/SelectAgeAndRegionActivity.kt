/*
 * Collects a user's age, country and a consent tick before a login continues. The form is filled
 * from values the caller passes in, and those values are copied into the view model. The view
 * model's state is watched so the continue button is dimmed until both an age and a country exist.
 * Row, toolbar and continue clicks all go through AgeRegionClickListener, picked by an integer
 * index. Continue checks the displayed texts and the tick, not the view model state, before
 * handing off, and creating the screen sends one analytics event to two trackers.
 */
package com.selrofen.nostra_login.compliancelogin

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.selrofen.nostra_login.R
import com.selrofen.nostra_login.compliancelogin.viewmodel.SelectAgeAndRegionViewModel
import com.cyvira.analytics.NostraAnalyticsManager
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.common.databinding.ActivitySelectAgeAndRegionBinding
import com.cyvira.common.presentation.ui.NostraBaseActivity
import com.cyvira.common.session.SessionHelper
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.NetworkTypeUtil
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectAgeAndRegionActivity : NostraBaseActivity() {

    /**
     * Assigned in onCreate before any listener or collector touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySelectAgeAndRegionBinding
    /**
     * The age and the country (CountryData json under "region") the caller already knows; each is
     * null when its extra is absent.
     */
    @Suppress("UNCHECKED_CAST")
    private val ageLazy: Lazy<Int?> = lazy(SelectAgeAndRegionExtraGetter(this, 0) as () -> Int?)
    /**
     * Index 1 of the same getter yields the country json, while index 0 above yields the age; both
     * are read once, on first access.
     */
    @Suppress("UNCHECKED_CAST")
    private val countryJsonLazy: Lazy<String?> = lazy(SelectAgeAndRegionExtraGetter(this, 1) as () -> String?)
    val viewModel: SelectAgeAndRegionViewModel by viewModels<SelectAgeAndRegionViewModel> {
        // The view model is built with no arguments, and viewModels keeps the same instance across
        // configuration changes.
        viewModelFactory { initializer { SelectAgeAndRegionViewModel() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAgeAndRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(AgeRegionClickListener(this, 2))
        // The known country and age start the form; the country name is what is displayed.
        countryJsonLazy.value?.let {
            // A json that does not fit CountryData makes decodeFromString throw, and nothing here
            // catches it, so onCreate stops with that exception.
            val countryData =
                ObjectSerializer.json.decodeFromString(
                    CountryData.serializer(),
                    it
                )
            binding.countryText.text = countryData.name
            viewModel.updateCountry(countryData)
        }
        ageLazy.value?.let {
            binding.ageText.text = it.toString()
            viewModel.updateAge(it)
        }

        // The collector lives in lifecycleScope, so it stops when the activity is destroyed, and
        // collectLatest drops an unfinished block when a newer state arrives.
        lifecycleScope.launch {
            viewModel.state.collectLatest {
                // For example, age 25 with no country gives 0.5, and age 25 with a country gives
                // 1. The alpha only changes the look, and the button stays clickable either way.
                val alpha = if (it.age != null && it.countryData != null) {
                    1f
                } else {
                    0.5f
                }
                binding.continueButton.alpha = alpha
            }
        }

        // Tapping the age row opens the age picker, the country row the country sheet.
        binding.ageLayout.setOnClickListener(AgeRegionClickListener(this, 1))
        binding.countryLayout.setOnClickListener(AgeRegionClickListener(this, 0))
        binding.consentTickButton.setOnClickListener {
            // Toggles the consent tick
            binding.consentTickButton.isSelected = !binding.consentTickButton.isSelected
        }
        binding.consentText.setOnClickListener {
            // Toggles the consent tick
            binding.consentTickButton.isSelected = !binding.consentTickButton.isSelected
        }
        binding.continueButton.setOnClickListener {
            val ageString = binding.ageText.text.toString().trim()
            val countryString = binding.countryText.text.toString().trim()
            // The check reads the visible text, so the "Select" placeholder or a blank counts as
            // missing even if the view model already holds a value.
            if (ageString == getString(R.string.Select) || ageString.isEmpty()
                || countryString == getString(R.string.Select) || countryString.isEmpty()
            ) {
                longToast(R.string.text_pls_select_all)
            } else if (!binding.consentTickButton.isSelected) {
                longToast("Please provide your consent")
            } else {
                // The chosen age and country go back to the login that asked for them, which
                // stores them.
                AgeRegionClickListener(this, 4).onClick(it)
            }
        }
        // This runs on every onCreate, so a recreated activity sends the event again.
        trackScreenEvent("screen_shown_age_country_required")
    }

    companion object {
        const val defaultCount = 0
    }

    /**
     * Sends the screen event to Superset and Amplitude with the stored region and the app session,
     * carrier, network, manufacturer and non-login user id.
     */
    fun trackScreenEvent(screenName: String) {
        // The same id goes into both trackers' events for this one showing of the screen.
        val impressionId = NostraAnalyticsManager.generateUuid()
        // With no stored region the country is sent as an empty string rather than null.
        val countryLocality =
            LoginPreference.getString(NostraSharedPreferences.getLoginPreference(),
                "user_region") ?: ""
        val age = LoginPreference.getUserAge(NostraSharedPreferences.getLoginPreference())
        // Superset
        NostraAnalyticsManager.superSetAnalyticsManager.addLoginEvent(
            screenName,
            region = countryLocality,
            impressionId = impressionId,
        )
        // Amplitude
        NostraAnalyticsManager.amplitudeAnalytics
            .trackEvent(
                screenName, mapOf(
                    "country" to countryLocality,
                    "nostra_app_session_id" to (NostraAppProvider.getApp() as NostraApplication)
                        .sessionHelper?.getSessionId(
                            SessionHelper.SessionType.APP_SESSION
                        ),
                    "impression_id" to impressionId,
                    "carrier" to NetworkTypeUtil.getCarrierName(NostraAppProvider.getApp() as NostraApplication),
                    "network_type" to NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                    "oem" to Build.MANUFACTURER,
                    "non_login_user_id" to UserLoginStateManager.getNonLoginUserId()
                )
            )
    }
}
