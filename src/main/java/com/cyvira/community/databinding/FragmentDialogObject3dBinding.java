/*
 * Abstract data-binding holder for a layout with a close Button, a dismiss ImageView, a
 * ContentLoadingProgressBar and a WebView, plus factories for layout id 2131558600. Inflate
 * overloads without a component take DataBindingUtil's default one, then defer to the deprecated
 * overloads that call ViewDataBinding.inflateInternal. The bind pair works the same way through
 * ViewDataBinding.bind.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDialogObject3dBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final ImageView dismissButton;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Takes views that have already been located; the Impl supplies them from mapBindings slots 5,
     * 4, 3 and 2.
     */
    public FragmentDialogObject3dBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, Button closeButton, ImageView dismissButton,
            ContentLoadingProgressBar progressBar, WebView webView) {
        // Zero local fields are declared, so nothing in this layout is observed for changes.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.dismissButton = dismissButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

  @NonNull
  public static FragmentDialogObject3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogObject3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All four factories use the same layout id, so they must change together.
    return ViewDataBinding.<FragmentDialogObject3dBinding>inflateInternal(inflater, 2131558600, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogObject3dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogObject3dBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentDialogObject3dBinding>inflateInternal(inflater, 2131558600, null, false, component);
  }

  public static FragmentDialogObject3dBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogObject3dBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; a view from another layout fails the cast.
    return (FragmentDialogObject3dBinding) bind(component, view, 2131558600);
  }
}
