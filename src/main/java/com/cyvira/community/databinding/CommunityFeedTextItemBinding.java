/*
 * Declares a post binding made of three included post sections and one ImageView, with static
 * factories that inflate the layout or attach to an existing view. The overloads without a
 * component fetch DataBindingUtil's default component and forward, and every path reaches the
 * library with one fixed integer that selects this binding type.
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

public abstract class CommunityFeedTextItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final PostFooterBinding postFooterView;

  @NonNull
  public final PostHeaderBinding postHeader;

  @NonNull
  public final PostTextBinding postText;

  @NonNull
  public final ImageView reactionImage;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * postFooter fills postFooterView and textImage fills reactionImage, so match the arguments by
   * position.
   */
  public CommunityFeedTextItemBinding(DataBindingComponent _bindingComponent, View _root,
      PostFooterBinding postFooter, PostHeaderBinding postHeader,
      PostTextBinding postText, ImageView textImage) {
    // Passes 3 as the observed local field count.
    super(_bindingComponent, _root, 3);
    this.postFooterView = postFooter;
    this.postHeader = postHeader;
    this.postText = postText;
    this.reactionImage = textImage;
  }

  @NonNull
  public static CommunityFeedTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same integer as in the two calls below; all three must agree.
    return ViewDataBinding.<CommunityFeedTextItemBinding>inflateInternal(inflater, 2131558535, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<CommunityFeedTextItemBinding>inflateInternal(inflater, 2131558535, null, false, component);
  }

  public static CommunityFeedTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the integer belonging to this binding type, because the library picks the
    // class from it.
    return (CommunityFeedTextItemBinding) bind(component, view, 2131558535);
  }
}
