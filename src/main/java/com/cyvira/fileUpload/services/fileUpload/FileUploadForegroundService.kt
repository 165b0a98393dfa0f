/*
 * Runs an Android foreground service that queues upload requests arriving as start intents and
 * feeds them one at a time to NostraFileUploadProcessor. Each NEW_UPLOAD_REQUEST intent carries a
 * JSON request that is decoded, given a random UUID and stored in pendingRequests. processQueue
 * hands the oldest entry to the processor. The processor's listener callbacks are relaunched on a
 * single-threaded dispatcher, where completion removes that entry, broadcasts the result and
 * starts the next. Progress and results go out as package-restricted broadcasts plus
 * notifications, and an empty queue makes the service drop its foreground state and stop itself.
 */
package com.cyvira.fileUpload.services.fileUpload

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.fileUpload.FileUploadConstants.NostraFileUploadTaskStage
import com.cyvira.fileUpload.FileUploadConstants.UploadServiceTaskResultStatus
import com.cyvira.fileUpload.services.fileUpload.helper.NostraFileUploadNotificationHelper
import com.cyvira.fileUpload.services.fileUpload.models.FileUploadQueueStatusItem
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceProgressResponse
import com.cyvira.fileUpload.services.fileUpload.models.NostraFileUploadServiceRequest
import com.cyvira.fileUpload.services.fileUpload.models.UploadServiceResultModel
import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusResponseData
import com.cyvira.network.utils.ObjectSerializer
import io.sentry.Sentry
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class FileUploadForegroundService : Service() {

    companion object {
        object RequestIntentFilterActions {
            /**
             * Action names are prefixed with the application's package name, so senders and
             * receivers must build them through these objects, not hard-code them.
             */
            val newUploadAction = "${(NostraAppProvider.getApp() as NostraApplication).packageName}.NEW_UPLOAD_REQUEST"
            val dataExtra = "data"
        }

        object ResponseIntentFilterActions {
            val progressAction = "${(NostraAppProvider.getApp() as NostraApplication).packageName}.FILE_UPLOAD_PROGRESS"
            val resultAction = "${(NostraAppProvider.getApp() as NostraApplication).packageName}.FILE_UPLOAD_RESULT"
            val dataExtra = "data"
        }

        const val defaultFlag = 0
    }

    private val tag = "FileUploadForegroundService"

    /**
     * All coroutines here are launched in this scope, and onDestroy cancels it as a whole.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * limitedParallelism(1) lets at most one coroutine run on this dispatcher at a time, so queue
     * changes, progress and completion handling never overlap on the plain map below.
     */
    private val serialDispatcher = Dispatchers.IO.limitedParallelism(1)

    private lateinit var mFileUploadProcessor: NostraFileUploadProcessor

    /**
     * Keyed by operation UUID; mutableMapOf keeps insertion order, so the first entry is always
     * the oldest request still queued.
     */
    private val pendingRequests = mutableMapOf<String, NostraFileUploadServiceRequest>()

    private val notificationHelper = NostraFileUploadNotificationHelper()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        NostraLogger.info(tag, "onCreate()")

        // The processor gets the service scope and reports back through this listener; each
        // callback is relaunched rather than run on the caller's thread.
        mFileUploadProcessor = NostraFileUploadProcessor(scope, object : NostraFileUploadProcessor.Listener {

            override fun onOperationStageChanged(operationId: String, stage: NostraFileUploadTaskStage) {
                scope.launch {
                    this@FileUploadForegroundService.onOperationStageChanged(operationId, stage)
                }
            }

            override fun onUploadOperationCompleted(operationId: String, status: UploadServiceTaskResultStatus, message: String?, data: UpdateDraftStatusResponseData?) {
                // Completion runs on serialDispatcher because it removes from pendingRequests and
                // may start the next request.
                scope.launch(serialDispatcher) {
                    this@FileUploadForegroundService.onUploadOperationCompleted(operationId, status, message, data)
                }
            }

            override fun onUploadProgress(operationId: String, fileIndex: Int, fileCount: Int, bytesUploaded: Long, totalBytes: Long) {
                scope.launch(serialDispatcher) {
                    this@FileUploadForegroundService.onUploadProgress(operationId, fileIndex, fileCount, bytesUploaded, totalBytes)
                }
            }
        })

        // This channel id must match the one passed to the result notification builder in
        // broadcastResult.
        val serviceChannel = NotificationChannel(
            "NostraFileUploadServiceNotification",
            "NostraFileUploadServiceNotificationChannel",
            NotificationManager.IMPORTANCE_HIGH
        )

        val manager = (NostraAppProvider.getApp() as NostraApplication).getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(serviceChannel)
    }

    override fun onDestroy() {
        NostraLogger.info(tag, "onDestroy()")
        pendingRequests.clear()
        // Cancels every coroutine still running in scope, including queue work launched from
        // onStartCommand.
        scope.coroutineContext.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NostraLogger.info(tag, "onStartCommand()")
        try {
            val notification = notificationHelper.createForegroundNotification()
            // Called on every start command before any queue work, using id 101, which differs
            // from the result notification's 102.
            startForeground(101, notification)

            scope.launch(serialDispatcher) {
                NostraLogger.info(tag, "Thread: ${Thread.currentThread().name}")
                // A null intent, as on a sticky restart, takes the else branch; with an empty
                // queue processQueue then stops the service.
                when (intent?.action) {
                    RequestIntentFilterActions.newUploadAction -> {
                        val requestData = intent?.getStringExtra(RequestIntentFilterActions.dataExtra)?.let {
                            ObjectSerializer.json.decodeFromString(NostraFileUploadServiceRequest.serializer(), it)
                        }

                        if (requestData != null) {
                            // For example, two quick requests get two UUIDs and queue in arrival
                            // order; the second waits until the first completes.
                            val operationId = UUID.randomUUID().toString()
                            pendingRequests[operationId] = requestData
                            NostraLogger.info(tag, "New upload request added to queue with id: $operationId")

                            // If an upload is already running, the new request only waits in the
                            // map.
                            if (!mFileUploadProcessor.isProcessing) processQueue()
                        }
                    }
                    else -> {
                        NostraLogger.error(tag, "Unknown action: ${intent?.action}")
                        if (!mFileUploadProcessor.isProcessing) processQueue()
                    }
                }
            }
        } catch (e: Exception) {
            Sentry.captureException(e)

            NostraLogger.error(tag, "Error while starting foreground service: ${e.message}")
        }

        // START_STICKY asks the system to recreate the service after it is killed, then call
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    // Starts the first queued request; the entry stays queued until its operation completes.
    private suspend fun processQueue() {
        if (pendingRequests.isNotEmpty()) {

            // The oldest entry, because the map preserves insertion order.
            val request = pendingRequests.entries.first()

            NostraLogger.info(tag, "Starting new upload operation from queue. operationID: ${request.key}")

            // A request without files is failed at once and dropped, and the queue moves on; each
            // run of empty requests adds one recursive call.
            if (request.value.files.isEmpty()) {
                NostraLogger.error(tag, "No files to upload in the request.")
                broadcastResult(UploadServiceTaskResultStatus.FAILURE, "No files to upload in the request.", null)
                pendingRequests.remove(request.key)
                processQueue()
                return
            }

            // The processor's fields must be set before step1gatherFileMeta starts, since the run
            // reads them. onUploadOperationCompleted removes by the callback's operationId, so
            // this entry leaves the queue only when that id equals this key.
            mFileUploadProcessor.mCurrentTaskQueueIdFromService = request.key
            mFileUploadProcessor.mFileUploadRequest = request.value
            mFileUploadProcessor.isProcessing = true
            mFileUploadProcessor.step1gatherFileMeta()
        } else {
            NostraLogger.info(tag, "onStartCommand() - stopping self.")
            // Removes the ongoing notification before stopping, leaving only any result
            // notification.
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    private fun onOperationStageChanged(operationId: String, stage: NostraFileUploadTaskStage) {
        NostraLogger.info(tag, "[id: $operationId] Operation stage changed: $stage")
    }

    private suspend fun onUploadOperationCompleted(operationId: String, status: UploadServiceTaskResultStatus, message: String?, data: UpdateDraftStatusResponseData?) {
        NostraLogger.info(tag, "[id: $operationId] Operation completed with status: $status, message: $message")
        broadcastResult(status, message, data)
        // Removal comes after the broadcast and before processQueue, so the next call picks the
        // following request rather than the one just finished.
        pendingRequests.remove(operationId)
        processQueue()
    }

    private fun onUploadProgress(operationId: String, fileIndex: Int, fileCount: Int, bytesUploaded: Long, totalBytes: Long) {
        // The running request is still in the map, so it appears here. With entries of 3 files and
        // 1 file queued, the list holds two items.
        val remainingOperationsStatus = pendingRequests.map { FileUploadQueueStatusItem(it.key, it.value.files.size) }
        val progressResponse = NostraFileUploadServiceProgressResponse(operationId, fileIndex, fileCount, bytesUploaded, totalBytes, remainingOperationsStatus)
        val resultSerialized = ObjectSerializer.json.encodeToString(NostraFileUploadServiceProgressResponse.serializer(), progressResponse)
        val broadcastIntent = Intent(ResponseIntentFilterActions.progressAction)
        // setPackage limits delivery to receivers inside this app.
        broadcastIntent.setPackage(packageName)
        broadcastIntent.putExtra(ResponseIntentFilterActions.dataExtra, resultSerialized)
        sendBroadcast(broadcastIntent)

        // update the notification
        notificationHelper.updateProgressNotification(fileIndex, "Uploading file $fileIndex of $fileCount", bytesUploaded, totalBytes)
    }

    private fun broadcastResult(status: UploadServiceTaskResultStatus, message: String?, data: UpdateDraftStatusResponseData?) {
        val result = UploadServiceResultModel(status, message, data)

        val resultSerialized = ObjectSerializer.json.encodeToString(UploadServiceResultModel.serializer(), result)
        val broadcastIntent = Intent(ResponseIntentFilterActions.resultAction)
        broadcastIntent.setPackage(packageName)
        broadcastIntent.putExtra(ResponseIntentFilterActions.dataExtra, resultSerialized)
        sendBroadcast(broadcastIntent)

        // A null message appears as empty notification text.
        val msg = message ?: ""

        val title = if (status == UploadServiceTaskResultStatus.SUCCESS) {
            "Media uploaded to Nostra"
        } else {
            "Media upload to Nostra failed!"
        }

        val notification = NotificationCompat.Builder((NostraAppProvider.getApp() as NostraApplication), "NostraFileUploadServiceNotification")
            .setContentTitle(title)
            .setContentText(msg)
            .setSmallIcon(android.R.drawable.ic_menu_save)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()

        // The fixed id 102 makes each new result notification replace the previous one.
        NotificationManagerCompat.from((NostraAppProvider.getApp() as NostraApplication)).notify(102, notification)

        NostraLogger.info(tag, "Completed broadcast sent.")
    }
}
