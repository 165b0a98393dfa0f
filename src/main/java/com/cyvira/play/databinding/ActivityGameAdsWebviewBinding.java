package com.cyvira.play.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the ConstraintLayout, with the WebView held as a field.
 */
public final class ActivityGameAdsWebviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;

    public ActivityGameAdsWebviewBinding(ConstraintLayout constraintLayout, WebView webView) {
        this.rootView = constraintLayout;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
