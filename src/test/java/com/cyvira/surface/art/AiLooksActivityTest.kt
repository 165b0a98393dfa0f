/*
 * Starts the AI looks screen the way a redirection would, with serialized AiLooksActivityArgs
 * wrapped in NostraRedirectionDataModel, and checks the trial check. A user whose generations are
 * used up sees the no-tries message. A user with generations left gets the photo picker. The
 * USER_POST source is not blocked even for the used-up user. The other AI looks tests share
 * startAiLooks; passing in a driver runs several screens within one test.
 */
package com.cyvira.surface.art

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.surface_art.AiLooksActivityArgs
import com.cyvira.common.data.surface_art.AiLooksCreationSource
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import com.cyvira.surface.art.videogalleryPicker.viewmodel.VideoGalleryPickerViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

/** Starts AI looks as NostraRedirectionManager.openAiLooks does, for [user] and [source]. */
fun startAiLooks(user: String, source: AiLooksCreationSource = AiLooksCreationSource.AI_LOOK, driver: AppDriver = AppDriver()): AppDriver {
    // Puts the user id and token into login preferences before the activity starts, so its
    // requests carry that user's session; the keys follow the user-<name> and seed-token-<name>
    // form.
    val login = NostraSharedPreferences.getLoginPreference()
    login.putValue("user-$user", "user_id")
    login.putValue("seed-token-$user", "user_auth_token")
    // The args hold the source and a null second field, encoded with the app's own JSON
    // serializer.
    val args = ObjectSerializer.json.encodeToString(AiLooksActivityArgs.serializer(), AiLooksActivityArgs(source, null))
    driver.start(AiLooksActivity::class.java.name,
        mapOf("redirectionDataKey" to NostraRedirectionDataModel(RedirectionConstants.ScreenName.SURFACE_ART, args).getRedirectionDataWrapperString()))
    driver.settle(1000)
    return driver
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiLooksActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theTrialCheckBlocksAUserWithNoGenerationLeftButNotAUserPost() {
        // user-dara has used all her generations (seed), user-asha none.
        val driver = startAiLooks("dara")
        driver.settleUntil(15000) { "No tries left" in driver.texts() }
        val dara = driver.texts()
        assertTrue(dara.toString(), "No tries left" in dara && "Try again in 24 hours" in dara)
        // Finishes the blocked screen so the next start on the same driver becomes current.
        driver.current!!.finish()

        startAiLooks("asha", driver = driver)
        // The trial check has answered: the picker no longer loads.
        val picker = (driver.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        // The picker view model's isLoading turning false is the signal that the trial answer has
        // arrived; the picker is the fragment in fragment_container_view.
        driver.settleUntil(15000) { !ViewModelProvider(picker)[VideoGalleryPickerViewModel::class.java].uiState.value.isLoading }
        val asha = driver.texts()
        assertTrue(asha.toString(), "Take a photo" in asha)
        assertFalse(asha.toString(), "No tries left" in asha)
        driver.current!!.finish()

        // Same used-up user, but coming from a user post: the no-tries block does not appear for
        // this source.
        val post = startAiLooks("dara", AiLooksCreationSource.USER_POST, driver).texts()
        assertFalse(post.toString(), "No tries left" in post)
    }
}
