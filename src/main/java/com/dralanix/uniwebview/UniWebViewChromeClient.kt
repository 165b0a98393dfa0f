/*
 * Answers the page's JavaScript dialogs and permission requests with app dialogs on the host's
 * activity, and forwards load progress to the host and console output to the logger. None of these
 * dialogs can be cancelled, so each result or request is answered only through its buttons. The
 * companion's handlers confirm or cancel a result and then dismiss the dialog.
 */
package com.dralanix.uniwebview

import android.content.DialogInterface
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * JavaScript dialogs (alert, confirm, prompt, before-unload), permission requests, progress and
 * console messages of one web view.
 */
class UniWebViewChromeClient(private val host: WebViewHost) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Progress arrives as 0 to 100 and is sent as a fraction: 45 becomes "0.45".
        host.messenger.sendMessage(host.owner.name, WebViewEvent.PageProgressChanged, (newProgress / 100f).toString())
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        AlertDialog.Builder(host.activity)
            .setMessage(message ?: "")
            .setPositiveButton(android.R.string.ok, JsResultClickListener(result, 2))
            .setCancelable(false)
            .show()
        // Returning true tells the web view that the app shows the dialog, so the page's script
        // waits until the result is confirmed.
        return true
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        val listener = JsResultClickListener(result, 1)
        AlertDialog.Builder(host.activity)
            .setMessage(message ?: "")
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, listener)
            .setCancelable(false)
            .show()
        return true
    }

    override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        val listener = JsResultClickListener(result, 0)
        AlertDialog.Builder(host.activity)
            .setMessage(message ?: "")
            .setPositiveButton("Leave", listener)
            .setNegativeButton("Stay", listener)
            .setCancelable(false)
            .show()
        return true
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        // Prefilled with the page's default text, or empty when it gives none.
        val input = EditText(host.activity).apply { setText(defaultValue ?: "") }
        val listener = DialogResultClickListener(0, input, result)
        AlertDialog.Builder(host.activity)
            .setMessage(message ?: "")
            .setView(input)
            .setPositiveButton(android.R.string.ok, listener)
            .setNegativeButton(android.R.string.cancel, listener)
            .setCancelable(false)
            .show()
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        val resources = request.resources
        // Keeps the requested resources so that Allow grants exactly those.
        val listener = DialogResultClickListener(1, request, resources)
        AlertDialog.Builder(host.activity)
            .setMessage("${request.origin} wants to use: ${resources.joinToString()}")
            .setPositiveButton("Allow", listener)
            .setNegativeButton("Deny", listener)
            .setCancelable(false)
            .show()
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // The level's ordinal is looked up in the table; codes 1, 2 and 5 log as DEBUG, 3 as INFO
        // and anything else as CRITICAL, the only kind the default threshold lets through.
        val level = when (ConsoleMessageLevels.MESSAGE_LEVEL_CASES[consoleMessage.messageLevel().ordinal]) {
            1, 2, 5 -> LogLevel2.DEBUG
            3 -> LogLevel2.INFO
            else -> LogLevel2.CRITICAL
        }
        Logger2.instance.log(level, "Console: ${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})")
        // True marks the message as handled by the client.
        return true
    }

    companion object {
        @JvmStatic
        fun onBeforeUnloadDialogClick(result: JsResult, dialog: DialogInterface, which: Int) {
            // Only the positive button leaves the page; any other button keeps it.
            if (which == DialogInterface.BUTTON_POSITIVE) result.confirm() else result.cancel()
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmDialogClick(result: JsResult, dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) result.confirm() else result.cancel()
            dialog.dismiss()
        }

        @JvmStatic
        fun onAlertDialogClick(result: JsResult, dialog: DialogInterface, which: Int) {
            // Confirms whatever button was pressed, since an alert has only one outcome.
            result.confirm()
            dialog.dismiss()
        }

        @JvmStatic
        fun onPromptDialogClick(input: EditText, result: JsPromptResult, dialog: DialogInterface, which: Int) {
            // The prompt returns the typed text on OK; any other button cancels it, which gives
            // the page null.
            if (which == DialogInterface.BUTTON_POSITIVE) result.confirm(input.text.toString()) else result.cancel()
            dialog.dismiss()
        }

        @JvmStatic
        fun onPermissionDialogClick(request: PermissionRequest, resources: Array<String>, dialog: DialogInterface, which: Int) {
            // Grants the full list captured when the dialog was built; Deny refuses all of it.
            if (which == DialogInterface.BUTTON_POSITIVE) request.grant(resources) else request.deny()
            dialog.dismiss()
        }
    }
}
