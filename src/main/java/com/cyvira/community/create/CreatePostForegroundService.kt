/*
 * Runs post creation or editing as a foreground service, so an upload keeps going after the screen
 * that started it is gone. startUpload packs the post fields into intent extras and starts the
 * service. onCreate registers the notification channel that onStartCommand's foreground
 * notification needs. onStartCommand reads the extras back on an IO coroutine, chooses edit or
 * create, and publishes each result to the event bus. One coroutine scope is shared by every start
 * command and is cancelled in onDestroy, which also ends any upload still running.
 */
package com.cyvira.community.create

import com.cyvira.community.R
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.cyvira.android.NostraApplication
import com.cyvira.common.NostraLogger
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.utils.eventbus.NostraEventBus
import com.cyvira.common.utils.media.MediaTypeDetector
import com.cyvira.community.create.data.model.CreatePostRequest
import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.community.create.data.model.EditPostRequest
import com.cyvira.community.create.data.repository.CreatePostRepositoryImpl
import com.cyvira.community.create.utils.events.UploadPostEvent
import com.cyvira.network.MediaFileData
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class CreatePostForegroundService() : Service() {
    private val repository = CreatePostRepositoryImpl(NetworkRequestHandler())
    /**
     * Shared by all start commands; Dispatchers.IO keeps the URI and network work off the main
     * thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    companion object {
        private const val CHANNEL_ID = "CreatePostForegroundService"
        // A fixed id means every start command reuses and replaces the same notification.
        private const val NOTIFICATION_ID = 1234

        // These keys are written in startUpload and read in onStartCommand, so both sides must use
        // the same constants.
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_THREAD_ID = "extra_thread_id"
        private const val EXTRA_POST_TEXT = "extra_post_text"
        private const val EXTRA_MEDIA_URIS = "extra_media_uris"
        private const val EXTRA_POST_ID = "extra_post_id"
        private const val EXTRA_IS_MEDIA_REMOVED = "extra_remove_media"
        private const val EXTRA_IS_PAID_PROMOTION = "extra_is_paid_promotion"


        // A blank postId selects the create path and a non-blank one the edit path.
        // isPaidPromotion is only sent on create, and isMediaRemoved only on edit.
        fun startUpload(
            groupId: String,
            threadId: String,
            postText: String,
            media: ArrayList<Uri>,
            postId: String = "",
            isMediaRemoved: Boolean = false,
            isPaidPromotion: Boolean = false,
            context: Context = NostraAppProvider.getApp() as NostraApplication
        ) {
            val intent = Intent(context, CreatePostForegroundService::class.java).apply {
                putExtra(EXTRA_GROUP_ID, groupId)
                putExtra(EXTRA_THREAD_ID, threadId)
                putExtra(EXTRA_POST_TEXT, postText)
                putParcelableArrayListExtra(EXTRA_MEDIA_URIS, ArrayList(media))
                putExtra(EXTRA_POST_ID, postId)
                putExtra(EXTRA_IS_MEDIA_REMOVED, isMediaRemoved)
                putExtra(EXTRA_IS_PAID_PROMOTION, isPaidPromotion)
            }


            // startForegroundService obliges the service to call startForeground promptly, which
            // onStartCommand does before launching any work.
            context.startForegroundService(intent)
            NostraLogger.log("CreatePostForegroundService", "startService called")
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        NostraLogger.log("CreatePostForegroundService", "onCreate called")
        // The channel must exist before startForeground posts a notification on CHANNEL_ID.
        val channel = NotificationChannel(
            CHANNEL_ID, "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT
        )
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops every running collect, so an upload in progress is abandoned
        // when the service is destroyed.
        scope.cancel()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NostraLogger.log("CreatePostForegroundService", "onStartCommand called")
        val tapIntent = Intent(this, CreatePostForegroundService::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, tapIntent, PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Uploading Files")
            .setContentText("Uploading files to server")
            .setSmallIcon(R.drawable.ic_stat_upload)
            .setContentIntent(pendingIntent)
            .build()

        // The data-sync type is declared here, before the coroutine starts, so the foreground
        // requirement is met even if the upload is slow.
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)

        scope.launch {
            // Throws right away if the scope was already cancelled by onDestroy, so no Loading
            // event is published for dead work.
            ensureActive()
            NostraEventBus.publish(UploadPostEvent(Result.Loading))

            // A missing extra or a null intent becomes an empty string, which for postId means the
            // create path.
            val groupId = intent?.getStringExtra(EXTRA_GROUP_ID).orEmpty()
            val threadId = intent?.getStringExtra(EXTRA_THREAD_ID).orEmpty()
            val postText = intent?.getStringExtra(EXTRA_POST_TEXT).orEmpty()
            val mediaUris: ArrayList<Uri> = intent?.getParcelableArrayListExtra(EXTRA_MEDIA_URIS) ?: arrayListOf()
            val isPaidPromotion = intent?.getBooleanExtra(EXTRA_IS_PAID_PROMOTION, false) ?: false


            val postId = intent?.getStringExtra(EXTRA_POST_ID).orEmpty()
            val isMediaRemoved = intent?.getBooleanExtra(EXTRA_IS_MEDIA_REMOVED, false) ?: false

            // One entry per URI, in the same order, so two URIs give two MediaFileData. filePath
            // holds the URI string, not a filesystem path.
            val mediaFiles = buildList<MediaFileData>(mediaUris.size) {
                for (uri in mediaUris) {
                    add(
                        MediaFileData(
                            filePath = uri.toString(),
                            mimeType = MediaTypeDetector.getMimeType(uri)
                        )
                    )
                }
            }
            // A non-blank post id means an existing post is being edited
            if (postId.isNotBlank()) {
                // Blank edit fields become null, so a postText of "  " is sent as null rather than
                // as whitespace.
                val request = EditPostRequest(
                    postId = postId,
                    threadId = threadId.ifBlank { null },
                    groupId = groupId.ifBlank { null },
                    postText = postText.ifBlank { null },
                    media = mediaFiles,
                    isMediaRemoved = isMediaRemoved
                )
                repository.editPost(request)
            } else {
                // Unlike the edit path, blank values are passed through unchanged.
                val request = CreatePostRequest(
                    threadId = threadId,
                    groupId = groupId,
                    postText = postText,
                    isPaidPromotion = isPaidPromotion,
                    media = mediaFiles
                )
                repository.createPost(request)
            }.collect { result ->
                handleCreatePostResult(result)
                // Loading emissions keep the service alive; only a final result lets this start
                // command stop.
                if (result !is Result.Loading) stopSelf(startId)
            }

        }

        // If the process is killed, the service is not restarted, so an interrupted upload is not
        // retried.
        return START_NOT_STICKY
    }

    /**
     * Every result is published to listeners first; once it is final (not Loading), the caller
     * calls stopSelf with its startId, so the service only ends when no newer start command is
     * pending.
     */
    private suspend fun handleCreatePostResult(result: Result<CreatePostResponse>) {
        // The full result, including any error, is logged before it is published.
        NostraLogger.log("CreatePostResponse", "CreatePostResponse = $result")
        NostraEventBus.publish(UploadPostEvent(result))
    }


}
