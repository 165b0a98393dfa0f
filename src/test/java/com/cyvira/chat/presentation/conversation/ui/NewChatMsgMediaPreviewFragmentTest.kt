/*
 * Tests sending picked media from a chat: two images as one multiple-media message, and one video.
 * Each goes through the media preview, the upload to the backend and the full-screen viewer.
 * PickedVideoProvider serves a picked video as a content URI, and PickedMediaProvider hands the
 * picked URIs back to the driver after the attach button is tapped. openChat waits for the chat
 * history, so message counts taken afterwards are stable. newestShown waits until the latest
 * message is fully on screen before its media is tapped.
 */
package com.cyvira.chat.presentation.conversation.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvira.android.launcher.AppDriver
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.community.create.presentation.PickedMediaProvider
import com.cyvira.network.utils.ObjectSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

/** The picker's answer for a video: a few bytes in the cache dir, typed video/mp4 like MediaStore does. */
class PickedVideoProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "video/mp4"
    /**
     * query answers with a single row holding the backing file's path in MediaStore's DATA column,
     * for code that resolves a content URI to a file path.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }
    /**
     * The file is always opened read-only, whatever mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Writes are not supported: insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        /**
         * Maps a URI to a file named after its last path segment plus .mp4, e.g. …/videos/clip1
         * gives clip1.mp4 in the cache dir.
         */
        fun file(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, uri.lastPathSegment + ".mp4")
        fun pick(name: String): Uri {
            // Registers the provider under the picked-video authority so the content resolver
            // routes the URI to it; this must come before the URI is used.
            Robolectric.setupContentProvider(PickedVideoProvider::class.java, "picked-video")
            val uri = Uri.parse("content://picked-video/videos/$name")
            // 2048 filler bytes keep the file from being empty.
            file(uri).writeBytes(ByteArray(2048) { it.toByte() })
            // The URI is also registered with the shadow resolver, so openInputStream on it reads
            // the same file.
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { file(uri).inputStream() }
            return uri
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class NewChatMsgMediaPreviewFragmentTest {
    @get:Rule
    val backend = BackendRule("user-asha")

    @Before
    fun startBackend() {
        // Reports validated internet as the messaging test does, and grants the notification
        // permission up front.
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun openChat(driver: AppDriver): ChatMessagingActivity {
        val screen = ChatMessagingScreenData(ConversationType.INDIVIDUAL, "conv-asha-ben")
        driver.start(ChatMessagingActivity::class.java.name, mapOf("redirectionDataKey" to NostraRedirectionDataModel(
            RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN,
            ObjectSerializer.json.encodeToString(ChatMessagingScreenData.serializer(), screen)
        ).getRedirectionDataWrapperString()))
        val activity = driver.current as ChatMessagingActivity
        // The history is in before anything is sent.
        driver.settleUntil(15000) { activity.viewModel.messageDataHolder.messages.isNotEmpty() }
        return activity
    }

    /** The chat has moved to its newest message, so a tap on the message's media reaches it. */
    private fun AppDriver.newestShown(activity: ChatMessagingActivity) = settleUntil(15000) {
        // True when the last fully visible position is the adapter's last index, e.g. position 5
        // of 6 items; callers assert the result.
        val list = activity.binding.rvChatMessages
        (list.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == list.adapter!!.itemCount - 1
    }

    @Test
    fun twoPickedImagesArePreviewedThenUploadedAsOneMessage() {
        val driver = AppDriver()
        val activity = openChat(driver)
        // The message count before sending, so the test can require exactly one new local message.
        val sent = activity.viewModel.messageDataHolder.messages.size

        driver.step("click id:img_attach")
        // Two image URIs are supplied as the picker's answer to the attach tap.
        PickedMediaProvider.answer(driver, PickedMediaProvider.pick("shot1"), PickedMediaProvider.pick("shot2"))
        // The preview's media list being shown marks that the picker result reached the preview.
        assertTrue(driver.settleUntil(15000) { activity.findViewById<View>(com.cyvira.chat.R.id.rv_media)?.isShown == true })
        driver.step("type id:text=look at these")
        driver.step("click id:btn_send")
        // Read under backend.state's lock; a MULTIPLE_MEDIA message confirms that both images went
        // in one message.
        assertTrue(driver.settleUntil(15000) { synchronized(backend.state) { backend.state.messages.any { it.type == "MULTIPLE_MEDIA" } } })
        // The last recorded message is taken as the one just sent.
        val message = backend.state.messages.last()
        assertEquals("user-asha", message.sender)
        assertTrue(message.content.toString().contains("look at these"))
        // Waits for exactly one added message and a hidden progress container, so the upload has
        // ended.
        assertTrue(driver.settleUntil(15000) { activity.viewModel.messageDataHolder.messages.size == sent + 1 && !activity.binding.progressContainer.isShown })
        // The status text is read after its container is hidden.
        assertTrue(activity.binding.txtUploadStatus.text.startsWith("Uploading file"))

        // The message opens the full-screen viewer; the second thumbnail turns the pager to it.
        assertTrue(driver.newestShown(activity))
        driver.step("click id:img_media")
        val viewer = driver.current as FullScreenChatMediaActivity
        // One pager page per image.
        assertEquals(2, viewer.binding.viewPager.adapter!!.itemCount)
        assertTrue(driver.texts().containsAll(listOf("asha_plays", "look at these")))
        driver.step("click id:img_thumbnail")
        // Page index 1 is the second image; no timeout is passed, so settleUntil's default
        // applies.
        assertTrue(driver.settleUntil { viewer.binding.viewPager.currentItem == 1 })
    }

    @Test
    fun aPickedVideoIsUploadedThenPlaysFullScreenWithMute() {
        val driver = AppDriver()
        val activity = openChat(driver)
        val sent = activity.viewModel.messageDataHolder.messages.size
        driver.step("click id:img_attach")
        PickedMediaProvider.answer(driver, PickedVideoProvider.pick("clip1"))
        // The play overlay in the preview shows the picked item was taken as a video.
        assertTrue(driver.settleUntil(15000) { activity.findViewById<View>(com.cyvira.chat.R.id.img_play)?.isShown == true })
        driver.step("click id:btn_send")
        assertTrue(driver.settleUntil(15000) { synchronized(backend.state) { backend.state.messages.any { it.type == "SINGLE_VIDEO" } } })
        assertTrue(driver.settleUntil(15000) { activity.viewModel.messageDataHolder.messages.size == sent + 1 && !activity.binding.progressContainer.isShown })
        // The local copy of the sent message carries the video media, whose mime type must match
        // what the provider's getType reports.
        val video = activity.viewModel.messageDataHolder.messages.last().message!!.contentData!!.singleVideo!!.media!!
        assertEquals("video/mp4", video.mimeType)

        // The video message opens the viewer; its page's play button starts the shared player, the volume icon toggles its mute.
        assertTrue(driver.newestShown(activity))
        driver.step("click id:img_media")
        val viewer = driver.current as FullScreenChatMediaActivity
        driver.step("click id:btn_play")
        assertTrue(viewer.binding.videoPlayerContainer.isShown)
        // An identity check: the view shows the same player instance the viewer holds.
        assertTrue(viewer.binding.playerView.player === viewer.player.get())
        // The player is loaded with the message's own media URL.
        assertEquals(video.mediaUrl, viewer.player.get().currentMediaItem!!.localConfiguration!!.uri.toString())
        // Playback starts muted; each volume tap flips the volume between 1 and 0 and swaps the
        // icon.
        assertTrue(viewer.player.isMuted())
        driver.step("click id:volume_icon")
        assertEquals(1f, viewer.player.get().volume)
        assertEquals(com.cyvira.chat.R.drawable.ic_baseline_volume_up_24, shadowOf(viewer.binding.volumeIcon.drawable).createdFromResId)
        driver.step("click id:volume_icon")
        assertEquals(0f, viewer.player.get().volume)
    }
}
