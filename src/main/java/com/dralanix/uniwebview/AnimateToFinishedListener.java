/*
 * Completes an animated move of a web view host. When the animation ends, it clears the host's
 * current animation and applies the target frame captured at construction. It then reports
 * completion through the host's messenger, using the owner's name, the AnimateToFinished event and
 * the caller's identifier.
 */
package com.dralanix.uniwebview;

import android.view.animation.Animation;

public final class AnimateToFinishedListener implements Animation.AnimationListener {
    public final WebViewHost host;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final String identifier;

    public AnimateToFinishedListener(WebViewHost webViewHost, int x, int y, int width, int height, String identifier) {
        this.host = webViewHost;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.identifier = identifier;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        WebViewHost webViewHost = this.host;
        // The host drops its animation reference first, so it no longer holds one when setFrame
        // runs and the event is sent.
        webViewHost.animation = null;
        // The x, y, width and height given at construction are applied once, only when the
        // animation ends.
        webViewHost.setFrame(this.x, this.y, this.width, this.height);
        WebViewHost webViewHost2 = this.host;
        webViewHost2.messenger.sendMessage(webViewHost2.owner.getName(), WebViewEvent.AnimateToFinished, this.identifier);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
