/*
 * Drives the fullscreen AI looks viewer opened from a profile, with SurfaceArtFullScreenData
 * serialized into the redirection extra. The first test copies a look's link, swipes to the second
 * look and deletes it after the confirm. It then expects the back result to ask for a refresh.
 * openLook serves one generated PNG from the backend's media store and starts the viewer on it.
 * The other two tests use it to check download, share, create post and send by chat, and then set
 * as profile picture through the crop screen to the uploaded photo.
 */
package com.cyvira.surface.art.fullscreen

import android.app.Activity
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import backend.Media
import androidx.fragment.app.FragmentActivity
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.image_crop.NostraImageCropActivity
import com.cyvira.common.data.surface_art.AiLooksFullScreenSource
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.common.data.surface_art.SurfaceArtFullScreenData
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiLooksFullscreenActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun copyLinkAndDeleteFromTheProfileThenBackAsksForARefresh() {
        val login = NostraSharedPreferences.getLoginPreference()
        // BackendRule is built here without a user id, so user-dara is signed in by writing
        // user_id and user_auth_token into the login preferences. putValue takes the value first
        // and the key second.
        login.putValue("user-dara", "user_id")
        login.putValue("seed-token-dara", "user_auth_token")
        val url = "https://assets.example/avatars/dara1.png"
        val second = "https://assets.example/avatars/dara2.png"
        // The backend must list both looks, so it can show afterwards which one the delete
        // removed.
        synchronized(backend.state) { backend.state.aiLooks["user-dara"]!!.add(mapOf("avatarId" to "av-dara-2", "avatarUrl" to second)) }
        // Copy link below must yield the first look's url, so the viewer opens on that look.
        val data = SurfaceArtFullScreenData(listOf(SurfaceArtAvatar("av-dara-1", url), SurfaceArtAvatar("av-dara-2", second)), AiLooksFullScreenSource.PROFILE, 0, 1)
        val driver = AppDriver()
        driver.start(AiLooksFullscreenActivity::class.java.name,
            mapOf("redirectionDataKey" to ObjectSerializer.json.encodeToString(SurfaceArtFullScreenData.serializer(), data)))
        val activity = driver.current!!

        driver.step("click Copy link")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(url, clipboard!!.primaryClip!!.getItemAt(0).text)

        // A swipe brings the second look in; the top bar's menu (shown for the profile) asks to
        // confirm the delete, which takes the look shown.
        fun scrollables(n: SemanticsNode): List<SemanticsNode> = listOfNotNull(n.takeIf { SemanticsActions.ScrollBy in it.config }) + n.children.flatMap { scrollables(it) }
        // scrollables walks the semantics tree depth first and keeps every node that has a
        // ScrollBy action. Of those in all compose roots, the tallest is taken as the pager.
        // Scrolling it by its own width brings the second look in.
        val pager = driver.composeRoots().flatMap { scrollables(it.semanticsOwner.unmergedRootSemanticsNode) }.maxBy { it.size.height }
        pager.config[SemanticsActions.ScrollBy].action?.invoke(pager.size.width.toFloat(), 0f)
        driver.settle(1000)
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AiLooksFullScreenFragment>().single()
        // The test sets the fragment view model's action-in-progress flag itself, then waits for
        // the Delete text to appear.
        fragment.getViewModel().setActionInProgress(true)
        driver.settleUntil(15000) { "Delete" in driver.texts() }
        driver.step("click Delete")
        // Only av-dara-1 may remain, so the delete took the look shown after the swipe and not the
        // first one.
        assertTrue(driver.settleUntil(15000) { backend.state.aiLooks["user-dara"].orEmpty().map { it["avatarId"] } == listOf("av-dara-1") })

        driver.step("back")
        // Back must finish the viewer with RESULT_OK and ARG_REFRESH_AVATAR_LIST set. The false
        // default in getBooleanExtra makes a missing extra fail the check.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("ARG_REFRESH_AVATAR_LIST", false))
    }

    /** Opens the viewer from the profile on one look of Dara's that the backend serves. */
    private fun openLook(): Pair<AppDriver, String> {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-dara", "user_id")
        login.putValue("seed-token-dara", "user_auth_token")
        // A 64 by 64 ARGB bitmap compressed as PNG gives real image bytes. The crop screen can
        // later decode what the media route serves.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        backend.state.media["look-1"] = Media("look-1", "image/png", png.toByteArray())
        val url = "${backend.baseUrl}/media/look-1"
        val data = SurfaceArtFullScreenData(listOf(SurfaceArtAvatar("av-dara-1", url)), AiLooksFullScreenSource.PROFILE, 0, 1)
        val driver = AppDriver()
        driver.start(AiLooksFullscreenActivity::class.java.name,
            mapOf("redirectionDataKey" to ObjectSerializer.json.encodeToString(SurfaceArtFullScreenData.serializer(), data)))
        return driver to url
    }

    @Test
    fun downloadShareSendByChatAndCreatePostHandTheLookOn() {
        val (driver, url) = openLook()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        driver.click("Download")
        val downloads = shadowOf(driver.current!!.getSystemService(DownloadManager::class.java))
        // Download hands the look's url to DownloadManager, and the shadow must record exactly
        // that one request.
        assertEquals(1, downloads.requestCount)
        assertEquals(Uri.parse(url), shadowOf(downloads.getRequest(0)).uri)

        // The look is fetched in the background, then shared.
        driver.click("Share")
        // The wait ends once driver.outside holds an intent. Its last entry is the chooser.
        assertTrue(driver.settleUntil(15000) { driver.outside.isNotEmpty() })
        val chooser = driver.outside.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT. Its EXTRA_STREAM must be a URI from
        // the app's file provider whose path ends in look-1, so the fetched file is shared rather
        // than the remote url.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(shared.toString(), shared.authority == "com.cyvira.android.fileProvider" && shared.path!!.endsWith("look-1"))

        // The action row is wider than the screen: a swipe brings its last actions in.
        driver.step("scroll Create post")
        driver.click("Create post")
        val post = app.nextStartedActivity
        // Create post is read from the application's started activities and must carry the look's
        // id in its redirection data.
        assertEquals("com.cyvira.community.create.presentation.CreatePostActivity", post.component!!.className)
        assertTrue(post.getStringExtra("redirectionDataKey")!!.contains("av-dara-1"))

        // Sent by chat to the first friend offered, the look reaches the chat.
        driver.step("click Send by chat")
        assertEquals("com.cyvira.chat.sendPostInChat.presentation.SendPostByChatActivity", driver.current!!.javaClass.name)
        // click returns false until the friend list shows a checkbox, so the wait retries it. The
        // first one found is selected.
        assertTrue(driver.settleUntil(15000) { driver.click("id:select_check_box") })
        driver.step("click id:send_button")
        // The message must come from user-dara, have type SHARE_SURFACE_ART_AVATAR and name
        // av-dara-1 in its content. The read holds the state's lock.
        assertTrue(driver.settleUntil(15000) { synchronized(backend.state) { backend.state.messages.any { it.sender == "user-dara" && it.type == "SHARE_SURFACE_ART_AVATAR" && "av-dara-1" in it.content.toString() } } })
    }

    @Test
    fun setAsProfilePictureCropsUploadsAndUpdatesTheProfile() {
        val (driver, url) = openLook()
        val activity = shadowOf(driver.current!!)
        driver.click("Set as profile picture")
        // Set as profile picture starts the crop screen for a result, passing the look's url as
        // extra_image_url.
        val crop = activity.nextStartedActivityForResult
        assertEquals("com.cyvira.common.image_crop.NostraImageCropActivity", crop.intent.component!!.className)
        assertEquals(url, crop.intent.getStringExtra("extra_image_url"))

        // The crop screen loads the look, crops it and hands the picture back to the viewer.
        assertTrue(driver.settleUntil { driver.current is NostraImageCropActivity })
        val cropScreen = driver.current as NostraImageCropActivity
        // Crop can only run once the screen has fetched the look to a local uri and the view has a
        // drawable.
        assertTrue(driver.settleUntil(15000) { cropScreen.getViewModel().uiStateFlow.value.currentImageUri != null })
        // The crop view decodes the picture in the background.
        driver.settleUntil(15000) { cropScreen.findViewById<ImageView>(com.cyvira.common.R.id.croppingImage)!!.drawable != null }
        driver.step("click id:crop")
        assertTrue(driver.settleUntil(15000) { cropScreen.isFinishing })
        val cropped = shadowOf(cropScreen).resultIntent.getParcelableExtra<Uri>("extra_result_image_uri")!!
        // After the crop hands back its file, the user's photo must become a url under the
        // backend's media route. The bytes stored there must equal the cropped file. The user_data
        // saved in login preferences must gain the same url.
        assertTrue(driver.settleUntil(15000) { backend.state.user("user-dara").photo.orEmpty().startsWith("${backend.baseUrl}/media/") })
        val photo = backend.state.user("user-dara").photo!!
        assertTrue(backend.state.media[photo.substringAfterLast('/')]!!.bytes!!.contentEquals(File(cropped.path!!).readBytes()))
        assertTrue(driver.settleUntil(15000) { NostraSharedPreferences.getLoginPreference().getString("user_data").orEmpty().contains(photo) })
    }
}
