/*
 * Declares the public views of a link post feed item: four included bindings for header, text,
 * link preview and footer, plus a reaction ImageView. The inflate overloads reach
 * ViewDataBinding.inflateInternal with one fixed layout id, and the bind overloads reach
 * ViewDataBinding.bind. The shorter ones supply DataBindingUtil.getDefaultComponent(). A subclass
 * maps the views and forwards binding work to the includes.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityFeedLinkItemBinding extends ViewDataBinding {
    @NonNull
    public final PostFooterBinding postFooterView;
    @NonNull
    public final PostHeaderBinding postHeader;
    @NonNull
    public final PostLinkPreviewBinding postLinkPreview;
    @NonNull
    public final PostTextBinding postText;
    @NonNull
    public final ImageView reactionImage;

    public CommunityFeedLinkItemBinding(final DataBindingComponent bindingComponent, final View root, final PostFooterBinding footer, final PostHeaderBinding header, final PostLinkPreviewBinding linkPreview, final PostTextBinding text, final ImageView image) {
        // Four local field slots, one for each included binding.
        super(bindingComponent, root, 4);
        this.postFooterView = footer;
        this.postHeader = header;
        this.postLinkPreview = linkPreview;
        this.postText = text;
        this.reactionImage = image;
    }

  @NonNull
  public static CommunityFeedLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root; otherwise root only lends layout parameters.
    return ViewDataBinding.<CommunityFeedLinkItemBinding>inflateInternal(inflater, 2131558525, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the item is detached and has no container layout parameters.
    return ViewDataBinding.<CommunityFeedLinkItemBinding>inflateInternal(inflater, 2131558525, null, false, component);
  }

  public static CommunityFeedLinkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedLinkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding resolved for a view of this layout.
    return (CommunityFeedLinkItemBinding) bind(component, view, 2131558525);
  }
}
