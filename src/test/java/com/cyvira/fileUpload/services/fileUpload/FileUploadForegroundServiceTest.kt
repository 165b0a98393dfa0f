package com.cyvira.fileUpload.services.fileUpload

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import backend.BackendStandIn
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.fileUpload.FileUploadConstants.UploadServiceTaskResultStatus
import com.cyvira.fileUpload.services.fileUpload.models.FileUploadRequestFeatureMeta
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceRequest
import com.cyvira.fileUpload.services.fileUpload.models.UploadServiceRequestFileItem
import com.cyvira.fileUpload.services.fileUpload.models.UploadServiceResultModel
import com.cyvira.fileUpload.services.fileUpload.models.chat.SendChatMessageForMultipleFileUpload
import com.cyvira.network.utils.ObjectSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUploadForegroundServiceTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start()
        System.setProperty("nostra.api.host", backend.baseUrl)
    }

    @After
    fun stopBackend() {
        // Login values are overwritten with blanks, so the next test does not inherit this test's
        // user and token.
        NostraSharedPreferences.getLoginPreference().apply { putValue("", "user_id"); putValue("", "user_auth_token") }
        System.clearProperty("nostra.api.host")
        backend.stop()
    }

    @Test
    fun aNewUploadRequestRunsEveryStepAndBroadcastsItsResult() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "photo.png")
        // A real 32x32 PNG on disk gives the upload known bytes. Its length is later compared with
        // the stored media size.
        photo.outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val request = NostraFileUploadServiceRequest(
            feature = "CHAT_SEND_MEDIA_MESSAGE",
            featureMeta = FileUploadRequestFeatureMeta(chatSendMessage = SendChatMessageForMultipleFileUpload("conv-asha-ben", 1L, "look")),
            files = listOf(UploadServiceRequestFileItem(Uri.fromFile(photo).toString())),
        )
        val intent = Intent(app, FileUploadForegroundService::class.java)
            .setAction(FileUploadForegroundService.Companion.RequestIntentFilterActions.newUploadAction)
            .putExtra("data", ObjectSerializer.json.encodeToString(NostraFileUploadServiceRequest.serializer(), request))
        // create and startCommand run the service's creation and its start with start id 1. A
        // foreground notification must exist right afterwards.
        val controller = Robolectric.buildService(FileUploadForegroundService::class.java, intent).create().startCommand(0, 1)
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)

        val result = awaitResult(1)
        assertEquals(UploadServiceTaskResultStatus.SUCCESS, result.status)
        val actions = shadowOf(app).broadcastIntents.map { it.action }
        assertTrue(actions.toString(), "${app.packageName}.FILE_UPLOAD_PROGRESS" in actions)
        // single demands exactly one draft, so the upload must not create a second one.
        val draft = backend.state.drafts.values.single()
        assertEquals("UPLOADED", draft.status)
        // The stored media must be exactly as long as the file on disk, so the whole file was
        // uploaded.
        assertEquals(photo.length().toInt(), backend.state.media.values.single().bytes!!.size)

        // a step that fails ends the operation with a failure result
        backend.stop()
        // withIntent reuses the same request with start id 2, and awaitResult(2) picks out the
        // second result broadcast.
        controller.withIntent(intent).startCommand(0, 2)
        assertEquals(UploadServiceTaskResultStatus.FAILURE, awaitResult(2).status)
    }

    /**
     * Returns the count-th result broadcast, counting from 1. Earlier results stay in the shadow's
     * list, which is why the second call passes 2.
     */
    private fun awaitResult(count: Int): UploadServiceResultModel {
        val app = RuntimeEnvironment.getApplication()
        val resultAction = "${app.packageName}.FILE_UPLOAD_RESULT"
        // Polls at most 300 times, 50 ms apart, which is about 15 seconds, before failing.
        repeat(300) {
            // Idling runs the work posted to the main thread before the broadcasts are read.
            shadowOf(Looper.getMainLooper()).idle()
            val results = shadowOf(app).broadcastIntents.filter { it.action == resultAction }
            if (results.size >= count) {
                // The result JSON sits in the data extra, and count - 1 turns the 1-based count
                // into a list index.
                return ObjectSerializer.json.decodeFromString(UploadServiceResultModel.serializer(), results[count - 1].getStringExtra("data")!!)
            }
            Thread.sleep(50)
        }
        error("no upload result")
    }
}
