/*
 * Completes a show or hide transition of a web view host. When the animation ends, it clears the
 * host's current animation and sends ShowTransitionFinished or HideTransitionFinished through the
 * host's messenger, using the owner's name and the caller's identifier.
 */
package com.dralanix.uniwebview;

import android.view.animation.Animation;

public final class TransitionFinishedListener implements Animation.AnimationListener {
    public final WebViewHost host;
    public final boolean show;
    public final String identifier;

    public TransitionFinishedListener(WebViewHost webViewHost, boolean z, String str) {
        this.host = webViewHost;
        this.show = z;
        this.identifier = str;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        WebViewHost webViewHost = this.host;
        webViewHost.animation = null;
        boolean show = this.show;
        String identifier = this.identifier;
        if (show) {
            webViewHost.messenger.sendMessage(webViewHost.owner.getName(), WebViewEvent.ShowTransitionFinished, identifier);
        } else {
            // A hide also sets the content view to INVISIBLE (4), so the view keeps its layout
            // space. This happens before the finished event is sent.
            webViewHost.contentView.setVisibility(4);
            webViewHost.messenger.sendMessage(webViewHost.owner.getName(), WebViewEvent.HideTransitionFinished, identifier);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
