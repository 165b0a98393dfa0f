/*
 * Lists the events a web view reports to the Unity host. Each constant carries in methodName the
 * name of the host listener's method for that event, and every string here spells its constant's
 * name exactly.
 */
package com.dralanix.uniwebview

/**
 * Events the plug-in reports to the Unity host; [methodName] is the method the host's listener
 * object receives.
 */
enum class WebViewEvent(val methodName: String) {
    PageStarted("PageStarted"),
    PageFinished("PageFinished"),
    PageErrorReceived("PageErrorReceived"),
    PageProgressChanged("PageProgressChanged"),
    MessageReceived("MessageReceived"),
    WebViewKeyDown("WebViewKeyDown"),
    WebViewDone("WebViewDone"),
    ShowTransitionFinished("ShowTransitionFinished"),
    HideTransitionFinished("HideTransitionFinished"),
    AnimateToFinished("AnimateToFinished"),
    EvalJavaScriptFinished("EvalJavaScriptFinished"),
    AddJavaScriptFinished("AddJavaScriptFinished"),
    JavaScriptDialogFinished("JavaScriptDialogFinished"),
    CookieReceived("CookieReceived"),
    CookiesCleared("CookiesCleared"),
    FileDownloadStarted("FileDownloadStarted"),
    FileDownloadFinished("FileDownloadFinished"),
    SafeBrowsingFinished("SafeBrowsingFinished"),
    AuthenticationFinished("AuthenticationFinished"),
    AuthenticationErrorReceived("AuthenticationErrorReceived"),
}
