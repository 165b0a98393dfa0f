/*
 * Abstract data-binding base for a feed item whose content layout holds three included
 * sub-bindings (header, text and footer) next to a frame, a progress bar, an image and a WebView.
 * Static factories either inflate a new tree or bind an existing one. They add DataBindingUtil's
 * default component when none is given, share one integer constant with ViewDataBinding's helpers,
 * and cast the result to this type.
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

public abstract class CommunityFeed3dObjectItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PostFooterBinding postFooterView;

  @NonNull
  public final PostHeaderBinding postHeader;

  @NonNull
  public final PostTextBinding postText;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final ImageView reactionImage;

  @NonNull
  public final WebView webView;

  /**
   * Two parameters are stored under other field names: postFooter goes to postFooterView, and
   * coverImage goes to reactionImage. Callers must pass arguments in parameter order.
   */
  public CommunityFeed3dObjectItemBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout rootFrame, ConstraintLayout contentLayout,
      PostFooterBinding postFooter, PostHeaderBinding postHeader, PostTextBinding postText,
      ContentLoadingProgressBar loadingProgress, ImageView coverImage, WebView webView) {
    // 3 is handed to ViewDataBinding as the local field count, unlike the other bases shown, which
    // pass 0.
    super(_bindingComponent, _root, 3);
    this.rootFrame = rootFrame;
    this.contentLayout = contentLayout;
    this.postFooterView = postFooter;
    this.postHeader = postHeader;
    this.postText = postText;
    this.loadingProgress = loadingProgress;
    this.reactionImage = coverImage;
    this.webView = webView;
  }

  @NonNull
  public static CommunityFeed3dObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeed3dObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass through unchanged, and the type argument makes the result this
    // binding type.
    return ViewDataBinding.<CommunityFeed3dObjectItemBinding>inflateInternal(inflater, 2131558514, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeed3dObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeed3dObjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item is inflated without parent layout params and is not
    // attached.
    return ViewDataBinding.<CommunityFeed3dObjectItemBinding>inflateInternal(inflater, 2131558514, null, false, component);
  }

  public static CommunityFeed3dObjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeed3dObjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding made for this view is not a
    // CommunityFeed3dObjectItemBinding.
    return (CommunityFeed3dObjectItemBinding) bind(component, view, 2131558514);
  }
}
