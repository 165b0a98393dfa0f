/*
 * Handles download-completion broadcasts for the tasks that a DownloadHandler tracks. It looks up
 * the task by download id and asks DownloadManager for that download's status. On success it shows
 * a toast, and it sends a FileDownloadFinished event when the task asks for one. The task is then
 * removed from downloadTasks, so each tracked id is reported at most once.
 */
package com.dralanix.uniwebview

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.Toast
import com.cyvira.android.R

import java.io.File

class DownloadCompleteReceiver(private val downloads: DownloadHandler) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        // Ids not in downloadTasks are ignored without an event or removal, including the -1
        // default for a missing extra.
        val task = downloads.downloadTasks[downloadId] ?: return
        val url = task.targetName
        val fileName = task.fileName
        // The code stays "-1" when there is no DownloadManager or no row for the id. Success sets
        // "0", and failure sets the COLUMN_REASON number as text.
        var resultCode = "-1"
        var resultFilePath = ""
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE)
        if (downloadManager is DownloadManager) {
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(columnIndex)
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    Toast.makeText(downloads.activity, context.resources.getString(R.string.DOWNLOAD_COMPLETED), Toast.LENGTH_SHORT).show()
                    val downloadsPath = downloads.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    // The path is built from the app's external downloads directory and the task's
                    // file name. It is not checked on disk.
                    val target = File(downloadsPath, fileName)
                    resultFilePath = target.absolutePath
                    resultCode = "0"
                } else {
                    val reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                    val reason = cursor.getInt(reasonIndex)
                    resultCode = reason.toString()
                }
            }
        }
        if (task.shouldSendEvent) {
            val jsonResult = JsonResult(url, resultCode, resultFilePath, null)
            downloads.eventSender.sendMessage(downloads.name, WebViewEvent.FileDownloadFinished, jsonResult.toString())
        }
        downloads.downloadTasks.remove(downloadId)
    }
}
