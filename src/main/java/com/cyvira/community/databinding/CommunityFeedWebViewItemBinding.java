/*
 * Abstract data-binding holder for a post item that shows web content. It exposes the container,
 * content layout, progress bar, image view and WebView, plus the bindings of three included post
 * sublayouts. The constructor tells the base class there are three local fields, and the
 * subclass's flag value follows from that count. The static factories inflate or bind the layout
 * with id 2131558539, taking DataBindingUtil's default component unless a component is passed to
 * the deprecated overloads.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityFeedWebViewItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The three include bindings are stored as given. The subclass makes itself their container
     * and passes invalidation and execution through to them.
     */
    @NonNull
    public final PostFooterBinding footerBinding;

    @NonNull
    public final PostHeaderBinding headerBinding;

    @NonNull
    public final PostTextBinding textBinding;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CommunityFeedWebViewItemBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, FrameLayout container,
            ConstraintLayout contentLayout, PostFooterBinding footerBinding,
            PostHeaderBinding headerBinding, PostTextBinding textBinding,
            ContentLoadingProgressBar progressBar, ImageView imageView, WebView webView) {
        // Three local fields, so the subclass's invalidate value is 1 << 3 = 0x8.
        super(_bindingComponent, _root, 3);
        this.container = container;
        this.contentLayout = contentLayout;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.textBinding = textBinding;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.webView = webView;
    }

  @NonNull
  public static CommunityFeedWebViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedWebViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout id appears in every inflate and bind overload; changing one without the
    // others would bind the wrong layout.
    return ViewDataBinding.<CommunityFeedWebViewItemBinding>inflateInternal(inflater, 2131558539, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedWebViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedWebViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root stays detached.
    return ViewDataBinding.<CommunityFeedWebViewItemBinding>inflateInternal(inflater, 2131558539, null, false, component);
  }

  public static CommunityFeedWebViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedWebViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast expects a view inflated from layout 2131558539.
    return (CommunityFeedWebViewItemBinding) bind(component, view, 2131558539);
  }
}
