/*
 * Runs the age-and-region screen under Robolectric on an AppDriver, with the backend rule in
 * place. The test starts the activity with a serialized CountryData extra, checks the country
 * shown, then picks an age and a country. It expects Continue to be refused before consent and to
 * return a result after it. The activity is captured once, before any step, and its shadow is read
 * at the end for the result code and intent.
 */
package com.selrofen.nostra_login.compliancelogin

import android.app.Activity
import android.widget.NumberPicker
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.compliance.CountryData
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class SelectAgeAndRegionActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theChosenAgeAndRegionGoBackToTheLogin() {
        // Opened as the Google login does when the birthday is declined: with the known country.
        val driver = AppDriver()
        driver.start(SelectAgeAndRegionActivity::class.java.name,
            mapOf("region" to ObjectSerializer.serialize(CountryData.serializer(), CountryData(name = "India", code = "in"))))
        val activity = driver.current!!
        assertEquals("India", activity.findViewById<android.widget.TextView>(activity.resources.getIdentifier("countryText", "id", activity.packageName))!!.text.toString())

        driver.step("click id:ageLayout")
        val pickerId = activity.resources.getIdentifier("displayPicker", "id", activity.packageName)
        // The picker is searched for in every window the driver reports, not just the activity,
        // since the age click may show it outside the activity's content. firstNotNullOf throws if
        // no window holds it.
        val picker = driver.windows().firstNotNullOf { it.findViewById<NumberPicker>(pickerId) }
        // Scrolls the wheel to 19 as a finger would.
        ReflectionHelpers.callInstanceMethod<Unit>(picker, "setValueInternal", ClassParameter.from(Int::class.java, 19), ClassParameter.from(Boolean::class.java, true))
        driver.step("click id:selectButton")
        driver.step("click id:countryLayout")
        driver.step("click United States")

        driver.step("click id:continueButton")
        // The first Continue must be refused until the consent tick is pressed, so the order of
        // these clicks matters.
        assertEquals("Please provide your consent", ShadowToast.getTextOfLatestToast())
        driver.step("click id:consentTickButton")
        driver.step("click id:continueButton")

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // getIntExtra returns 0 for a missing extra, so an absent age fails against 19. The region
        // extra is decoded with the same CountryData serializer that built the input, so the two
        // must stay in step.
        assertEquals(19, result.getIntExtra("age", 0))
        assertEquals("us", ObjectSerializer.deserialize(CountryData.serializer(), result.getStringExtra("region")!!).code)
    }
}
