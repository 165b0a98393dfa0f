/*
 * Tests the post composer as user-chen against the rule's backend. PickedMediaProvider fakes the
 * system media picker. pick writes a PNG into the cache dir and registers it under a picked-media
 * content URI, and answer returns a set of those URIs as the RESULT_OK of the last intent the app
 * sent outside. The open helper launches CreatePostActivity with serialized screen data, as a
 * redirection would. The tests then type, attach, remove and post, and check the stored post's
 * type, thread, content and uploaded bytes.
 */
package com.cyvira.community.create.presentation

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.community.SelectedThreadState
import com.cyvira.common.data.createpost.CreatePostScreenData
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.utils.ObjectSerializer
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

/** The media picker's answers: each row is a PNG in the cache dir, served like MediaStore does. */
class PickedMediaProvider : ContentProvider() {
    /**
     * Nothing needs initialising: each answer is built from the URI and the cache dir.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * Ignores projection and selection and returns a single row whose DATA column is the picture
     * file's path, which is all a MediaStore-style lookup reads.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }
    /**
     * The file is always opened read-only, whatever mode the caller asks for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Writes are refused: insert gives no URI, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        fun file(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, uri.lastPathSegment + ".png")

        /** A picked picture: [width] x [height], white, with a grey block of [blockSize] in the middle (0 = none). */
        fun pick(name: String, width: Int = 64, height: Int = 64, blockSize: Int = 0): Uri {
            // Registers the provider under the picked-media authority on each pick, so even the
            // first pick finds it in place.
            Robolectric.setupContentProvider(PickedMediaProvider::class.java, "picked-media")
            val uri = Uri.parse("content://picked-media/images/$name")
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
            // The block is centred. With the default 64 × 64 picture and a blockSize of 16, start
            // is 24, so x and y both run from 24 to 39. With a blockSize of 0, both ranges are
            // empty and the picture stays plain white.
            val start = (width - blockSize) / 2
            for (x in start until start + blockSize) for (y in (height - blockSize) / 2 until (height + blockSize) / 2) bitmap.setPixel(x, y, 0xFF886655.toInt())
            file(uri).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Makes contentResolver.openInputStream on this URI return the file's bytes.
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { file(uri).inputStream() }
            return uri
        }

        /** Answers the last picker the app opened with [uris]. */
        fun answer(driver: AppDriver, vararg uris: Uri) {
            // The first URI always goes in data, which covers a single pick.
            val data = Intent().setData(uris.first())
            // For more than one pick, ClipData also carries them all, the first as the initial
            // item and the rest appended in order.
            if (uris.size > 1) data.clipData = android.content.ClipData.newRawUri("", uris[0]).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
            // driver.outside.last() is taken to be the picker request, so the result is delivered
            // to that request's code.
            shadowOf(driver.current!!).receiveResult(driver.outside.last(), Activity.RESULT_OK, data)
            driver.settle(300)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreatePostActivityTest {
    @get:Rule
    val backend = BackendRule("user-chen")

    /**
     * Serializes the thread state into CreatePostScreenData JSON, wraps it in a CREATE_POST
     * redirection model, and starts the activity with it under redirectionDataKey. By default this
     * targets the comm-racers community.
     */
    private fun open(driver: AppDriver, state: SelectedThreadState = SelectedThreadState(selectedCommunityId = "comm-racers")) {
        val data = ObjectSerializer.json.encodeToString(CreatePostScreenData.serializer(), CreatePostScreenData(state))
        driver.start(CreatePostActivity::class.java.name,
            mapOf("redirectionDataKey" to NostraRedirectionDataModel(RedirectionConstants.ScreenName.CREATE_POST, data).getRedirectionDataWrapperString()))
        driver.settle(1500)
    }

    @Test
    fun shareSomethingUploadsTheMediaAndThePostIsInTheFeed() {
        val driver = AppDriver()
        open(driver)
        // The community's name appearing means the screen data was read and the community loaded.
        driver.settleUntil(15000) { "Racers Club" in driver.texts() }
        assertTrue(driver.texts().toString(), "Racers Club" in driver.texts())
        driver.step("type What is on your mind?=Fresh setup")
        driver.step("click Add media")
        PickedMediaProvider.answer(driver, PickedMediaProvider.pick("a"), PickedMediaProvider.pick("b"))
        // Two Remove labels mean both picked pictures are listed.
        assertTrue(driver.texts().toString(), driver.settleUntil(15000) { driver.texts().count { it == "Remove" } == 2 })
        // The bytes compared at the end are picture b's, so this tap must remove picture a.
        driver.step("click Remove")
        assertTrue(driver.settleUntil(15000) { driver.texts().count { it == "Remove" } == 1 })

        val before = backend.state.posts.size
        driver.step("click Post")
        assertTrue(driver.settleUntil(15000) { backend.state.posts.size > before })
        // The newest post is expected at the front of the backend's list.
        val post = backend.state.posts.first()
        assertEquals("user-chen", post.creator)
        assertEquals("thr-racers-feed", post.threadId)
        assertEquals("POST_IMAGE", post.type)
        assertTrue(post.content.toString(), post.content.toString().contains("Fresh setup"))
        // The one picture left was uploaded with the post and is what the post shows.
        val media = Regex("/media/([\\w-]+)").findAll(post.content.toString()).map { it.groupValues[1] }.toList()
        assertEquals(post.content.toString(), 1, media.size)
        assertTrue(backend.state.media[media[0]]!!.bytes!!.contentEquals(PickedMediaProvider.file(Uri.parse("content://picked-media/images/b")).readBytes()))
    }

    @Test
    fun askAndDiscussRefusesAnEmptyTitleAndPostsADiscussion() {
        // Sets the stored user region to us before any screen opens.
        NostraSharedPreferences.getLoginPreference().putValue("us", "user_region")
        // Remote config enable_discussions off (once the app's start has set its defaults): the page holds no composer.
        val off = AppDriver()
        // The defaults are changed only after the app's own start, so that start cannot set them
        // again over this value.
        off.awaitAppStart()
        Firebase.remoteConfig.setDefaultsAsync(mapOf("enable_discussions" to false))
        Firebase.remoteConfig.fetchAndActivate()
        open(off)
        off.step("click Ask & Discuss")
        off.settleUntil(15000) { "Coming soon" in off.texts() }
        // Coming soon is shown and the discussion composer's Paid partnership? label is absent,
        // which means the page holds no composer.
        assertTrue(off.texts().toString(), "Coming soon" in off.texts() && "Paid partnership?" !in off.texts())
        // Turning the flag back on before the second driver opens the screen gives that driver the
        // full composer.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("enable_discussions" to true))
        Firebase.remoteConfig.fetchAndActivate()
        val driver = AppDriver()
        open(driver)
        driver.step("click Ask & Discuss")
        driver.settleUntil(15000) { "Paid partnership?" in driver.texts() }
        assertTrue(driver.texts().toString(), "Paid partnership?" in driver.texts())
        val before = backend.state.posts.size
        // click returns false when Post takes no tap, as with the title still empty.
        assertFalse("Post takes no tap without a title", driver.click("Post"))
        driver.settle(500)
        // The short settle confirms that no post reached the backend.
        assertEquals(before, backend.state.posts.size)

        driver.step("type Ask a question, add a discussion topic, start a debate,etc=Best tyre pressure?")
        driver.step("type Add description (optional)=For wet tracks")
        driver.step("click Post")
        assertTrue(driver.settleUntil(15000) { backend.state.posts.size > before })
        val post = backend.state.posts.first()
        assertEquals("DISCUSSION_TEXT_POST", post.type)
        assertEquals("thr-racers-discuss", post.threadId)
        // The content's string form lists the title and the description as fields.
        assertTrue(post.content.toString(), post.content.toString().contains("title=Best tyre pressure?, description=For wet tracks"))
        // After a successful post the screen closes, or is already gone.
        assertTrue(driver.settleUntil(15000) { driver.current == null || driver.current!!.isFinishing })

        // With one picture: the upload service sends it and a media discussion is made.
        val media = AppDriver()
        open(media)
        media.step("click Ask & Discuss")
        media.step("click Image")
        PickedMediaProvider.answer(media, PickedMediaProvider.pick("d"))
        media.step("type Ask a question, add a discussion topic, start a debate,etc=Which line?")
        media.step("click Post")
        // Compared with before plus one, because the text discussion above has already added one
        // post.
        assertTrue(media.settleUntil(15000) { backend.state.posts.size > before + 1 })
        val mediaPost = backend.state.posts.first()
        assertEquals("DISCUSSION_MEDIA_POST", mediaPost.type)
        assertEquals("thr-racers-discuss", mediaPost.threadId)
        assertTrue(mediaPost.content.toString(), mediaPost.content.toString().contains("title=Which line?"))
        // Takes the first media id in the content and checks that its stored bytes equal picture
        // d's file.
        val id = Regex("/media/([\\w-]+)").find(mediaPost.content.toString())!!.groupValues[1]
        assertTrue(backend.state.media[id]!!.bytes!!.contentEquals(PickedMediaProvider.file(Uri.parse("content://picked-media/images/d")).readBytes()))
    }
}
