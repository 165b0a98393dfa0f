/*
 * Runs the upload worker on a test WorkManager with a synchronous executor. The file upload
 * manager then reads the outcome from the work info flow. The test signs a user in, writes a small
 * PNG, and serializes the upload input into the worker's input data. It checks that the backend
 * stored the file's bytes and that the returned body names the stored media id.
 */
package com.cyvira.fileUpload.workManager.upload

import android.graphics.Bitmap
import android.net.Uri
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.network.Result
import com.cyvira.network.utils.ObjectSerializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import com.cyvira.android.launcher.BackendRule
import org.junit.Rule

@RunWith(RobolectricTestRunner::class)
class NostraFileUploadWorkerTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theWorkerUploadsAFileAndTheManagerHandsBackItsResult() {
        val login = NostraSharedPreferences.getLoginPreference()
        login.putValue("user-asha", "user_id")
        login.putValue("seed-token-asha", "user_auth_token")
        val app = RuntimeEnvironment.getApplication()
        // With a synchronous executor, enqueued work runs on the calling thread instead of a
        // background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val photo = File(app.cacheDir, "avatar.png")
        photo.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val input = FileUploadData(Uri.fromFile(photo).toString(), "https://connect-api.example/api/v2/upload-media")
        val request = OneTimeWorkRequestBuilder<NostraFileUploadWorker>()
            .setInputData(workDataOf("input_json_str" to ObjectSerializer.json.encodeToString(FileUploadData.serializer(), input)))
            .build()
        val workManager = WorkManager.getInstance(app)
        // get() blocks until the enqueue operation has completed.
        workManager.enqueue(request).result.get()

        val result = runBlocking {
            // first skips results until a Success arrives. withTimeout fails the test after 15
            // seconds instead of hanging.
            withTimeout(15_000) { FileUploadManager().uploadFile(workManager.getWorkInfoByIdFlow(request.id)).first { it is Result.Success } }
        }
        val uploaded = backend.state.media.values.single()
        assertEquals(photo.length().toInt(), uploaded.bytes!!.size)
        val body = (result as Result.Success<String>).data
        // The body must contain /media/ followed by the stored id, so it refers to this upload and
        // not just any media.
        assertTrue(body, "/media/${uploaded.id}" in body)
    }
}
