/*
 * Receives downloads from a web view's pages and from the callout menu. HTTP and HTTPS URLs are
 * queued in the system DownloadManager under their download id, with DownloadCompleteReceiver
 * registered on the first download and removed by release. A data: URL is decoded and written at
 * once, so its FileDownloadFinished is sent from here. enabled gates both entry points, and
 * whether an event is sent is fixed per task when it is created.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.webkit.DownloadListener
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import java.io.File

/**
 * Downloads started by a web view's page: files through the system download manager (reported by
 * [DownloadCompleteReceiver]), data: URLs written directly. FileDownloadStarted and
 * FileDownloadFinished go to the host.
 */
class DownloadHandler(private val host: WebViewHost) : DownloadListener {
    /** Whether the page may download at all. */
    var enabled: Boolean = true

    /** Whether downloads from the callout also send events. */
    var sendEventForContextMenu: Boolean = false

    /**
     * Read through the host on every access, so these always reflect the host's current activity,
     * owner name and messenger.
     */
    val activity: Activity
        get() = host.activity

    val name: String
        get() = host.owner.name

    val eventSender: MessageSender
        get() = host.messenger

    /** Running downloads by download-manager id. */
    val downloadTasks: MutableMap<Long, DownloadTask> = linkedMapOf()

    /**
     * Null until the first queued download registers it, and again after release.
     */
    private var receiver: DownloadCompleteReceiver? = null

    override fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // When downloads are disabled the request is only logged; no event is sent.
        if (!enabled) {
            Logger2.instance.log(LogLevel2.INFO, "Download of $url skipped: downloads are disabled")
            return
        }
        // The file name is guessed once, before branching, from the URL, Content-Disposition and
        // MIME type.
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
        // data: URLs are decoded whole in memory and saved at once, always with an event.
        if (url.startsWith("data:")) {
            saveDataUrl(DownloadTask(DataUrlType(url, decodeDataUrl(url)), fileName, true))
        } else if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            download(DownloadTask(FileDownloadType(url, userAgent, mimetype), fileName, true))
        } else {
            // Any other scheme is logged and dropped without an event.
            Logger2.instance.log(LogLevel2.INFO, "Download of $url skipped: unsupported scheme")
        }
    }

    /** Starts a download from the callout menu (an image or a link). */
    fun downloadFromContextMenu(url: String) {
        // Disabled downloads are dropped silently here, without the log line of onDownloadStart.
        if (!enabled) return
        val fileName = URLUtil.guessFileName(url, null, null)
        // With no headers to go by, the name is guessed from the URL alone, and an event is sent
        // only if sendEventForContextMenu is set.
        download(DownloadTask(FileDownloadType(url, null, null), fileName, sendEventForContextMenu))
    }

    private fun download(task: DownloadTask) {
        // The cast holds because both callers build a FileDownloadType.
        val type = task.downloadType as FileDownloadType
        val request = DownloadManager.Request(Uri.parse(type.url)).apply {
            type.mimeType?.let { setMimeType(it) }
            type.userAgent?.let { addRequestHeader("User-Agent", it) }
            // The web view's cookies for the URL are sent along, so a download behind a sign-in
            // carries the same session.
            android.webkit.CookieManager.getInstance().getCookie(type.url)?.let { addRequestHeader("Cookie", it) }
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file goes to the app's own external Downloads folder under the guessed name.
            setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, task.fileName)
        }
        // Without a DownloadManager service the method returns quietly: no receiver, no task and
        // no event.
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        // Registered before enqueue, so the completion broadcast always has a receiver.
        registerReceiver()
        val id = manager.enqueue(request)
        // Stored under the id that enqueue returns, so a completion can be matched back to its
        // task.
        downloadTasks[id] = task
        if (task.shouldSendEvent) {
            eventSender.sendMessage(name, WebViewEvent.FileDownloadStarted, JsonResult(type.url, "0", task.fileName, null).toString())
        }
    }

    private fun saveDataUrl(task: DownloadTask) {
        val type = task.downloadType as DataUrlType
        // getExternalFilesDir returns null when external storage is unavailable; the file then
        // goes to internal storage.
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
        val target = File(dir, task.fileName)
        // The result code is "0" when the write succeeds and "-1" when it throws; a failure is
        // also logged.
        val resultCode = try {
            target.writeBytes(type.data)
            "0"
        } catch (e: Exception) {
            Logger2.instance.log(LogLevel2.CRITICAL, "Saving ${task.fileName} failed: ${e.message}")
            "-1"
        }
        if (task.shouldSendEvent) {
            // On failure the path is "", so the host can tell there is no file.
            val path = if (resultCode == "0") target.absolutePath else ""
            eventSender.sendMessage(name, WebViewEvent.FileDownloadFinished, JsonResult(task.targetName, resultCode, path, null).toString())
        }
    }

    private fun registerReceiver() {
        // Registers at most once however many downloads start.
        if (receiver != null) return
        val newReceiver = DownloadCompleteReceiver(this)
        ContextCompat.registerReceiver(
            activity,
            newReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
        receiver = newReceiver
    }

    fun release() {
        // runCatching absorbs the exception that unregisterReceiver throws when the receiver is no
        // longer registered.
        receiver?.let { runCatching { activity.unregisterReceiver(it) } }
        // Clearing it lets the next download register a receiver again.
        receiver = null
    }

    companion object {
        /** The bytes of a data: URL ("data:[type][;base64],payload"). */
        private fun decodeDataUrl(url: String): ByteArray {
            // A URL without a comma has no payload and gives zero bytes.
            val comma = url.indexOf(',')
            if (comma < 0) return ByteArray(0)
            // Index 5 skips "data:"; for "data:,a%20b" the metadata is "" and the payload is
            // "a%20b".
            val meta = url.substring(5, comma)
            val payload = url.substring(comma + 1)
            // Only a ";base64" suffix selects Base64; any other metadata, including a MIME type
            // alone, is taken as percent-encoded text.
            return if (meta.endsWith(";base64")) {
                Base64.decode(payload, Base64.DEFAULT)
            } else {
                // Percent-decoding "a%20b" gives "a b", encoded as UTF-8 bytes.
                Uri.decode(payload).toByteArray()
            }
        }

        /** The download notice's only button closes it. */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) {
            // Every button dismisses the notice; which is not read.
            dialog.dismiss()
        }
    }
}
