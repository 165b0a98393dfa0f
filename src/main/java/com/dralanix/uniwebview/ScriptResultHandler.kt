/*
 * Writes a verbose log line for each finished script and ignores the result, so nothing from these
 * callbacks reaches the host.
 */
package com.dralanix.uniwebview

/**
 * Logs scripts the plug-in runs for itself (not the host's evaluateJavaScript, which reports through
 * [WebViewConfig]).
 */
object ScriptResultHandler {
    @JvmStatic
    fun onScriptEvaluated(identifier: String, result: Unit?) {
        Logger2.instance.log(LogLevel2.VERBOSE, "Script $identifier evaluated")
    }

    @JvmStatic
    fun onScriptCalled(identifier: String, result: Unit?) {
        Logger2.instance.log(LogLevel2.VERBOSE, "Script $identifier called")
    }
}
