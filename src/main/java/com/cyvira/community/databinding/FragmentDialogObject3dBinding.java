package com.cyvira.community.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the 3D object dialog holding close, image, progress and web views.
 */
public abstract class FragmentDialogObject3dBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentDialogObject3dBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, Button closeButton, ImageView imageView,
            ContentLoadingProgressBar progressBar, WebView webView) {
        // No local observable fields, so nothing triggers rebinding except explicit invalidation.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
