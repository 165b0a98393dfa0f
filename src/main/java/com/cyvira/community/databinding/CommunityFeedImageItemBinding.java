/*
 * Declares the public views of an image post feed item: a root ConstraintLayout, two images, and
 * three included bindings for header, text and footer. The inflate overloads reach
 * ViewDataBinding.inflateInternal with one fixed layout id, and the bind overloads reach
 * ViewDataBinding.bind. The shorter ones pass DataBindingUtil.getDefaultComponent(). A subclass
 * maps the views and forwards binding work to the included bindings.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityFeedImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imgPostMediaImage;
    @NonNull
    public final PostFooterBinding postFooterView;
    @NonNull
    public final PostHeaderBinding postHeader;
    @NonNull
    public final PostTextBinding postText;
    @NonNull
    public final ImageView reactionImage;

    public CommunityFeedImageItemBinding(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout root2, final ImageView image, final PostFooterBinding footer, final PostHeaderBinding header, final PostTextBinding text, final ImageView thumbnail) {
        // Three local field slots, one for each included binding.
        super(bindingComponent, root, 3);
        // root2 is stored as the public root field, separate from the view handed to
        // ViewDataBinding. The argument named thumbnail ends up in reactionImage.
        this.root = root2;
        this.imgPostMediaImage = image;
        this.postFooterView = footer;
        this.postHeader = header;
        this.postText = text;
        this.reactionImage = thumbnail;
    }

  @NonNull
  public static CommunityFeedImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root; otherwise root only lends layout parameters.
    return ViewDataBinding.<CommunityFeedImageItemBinding>inflateInternal(inflater, 2131558524, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the item is detached and has no container layout parameters.
    return ViewDataBinding.<CommunityFeedImageItemBinding>inflateInternal(inflater, 2131558524, null, false, component);
  }

  public static CommunityFeedImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding resolved for a view of this layout to this type.
    return (CommunityFeedImageItemBinding) bind(component, view, 2131558524);
  }
}
