/*
 * Exposes a top-post item's seven referenced views (four NostraTextViews, two ImageViews and a
 * plain View divider) from one inflated layout. Static inflate and bind methods pass a fixed
 * layout constant and DataBindingUtil's default component to ViewDataBinding.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class TopPostItemBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static initializer, so it is not inlined as a compile-time constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * ViewDataBinding gets 0 observable fields. avatarImage is stored as imgCreatorImage and
     * thumbnailImage as imgPostImage, and no view is null-checked.
     */
    public TopPostItemBinding(DataBindingComponent bindingComponent, View root,
                                  NostraTextView titleText, View divider,
                                  ImageView avatarImage, ImageView thumbnailImage,
                                  NostraTextView authorText, NostraTextView timestampText,
                                  NostraTextView commentCountText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.divider = divider;
        this.imgCreatorImage = avatarImage;
        this.imgPostImage = thumbnailImage;
        this.authorText = authorText;
        this.timestampText = timestampText;
        this.commentCountText = commentCountText;
    }

    public final NostraTextView titleText;

    /**
     * Typed as plain View, so any view type in that slot is accepted.
     */
    public final View divider;

    public final ImageView imgCreatorImage;

    public final ImageView imgPostImage;

    public final NostraTextView authorText;

    public final NostraTextView timestampText;

    public final NostraTextView commentCountText;

  /**
   * Delegates with the default component; root and attachToRoot pass through to LayoutInflater
   * unchanged.
   */
  @NonNull
  public static TopPostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopPostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout constant is shared with the other inflate overload and both bind overloads; every
    // copy must stay the same.
    return ViewDataBinding.<TopPostItemBinding>inflateInternal(inflater, 2131558794, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static TopPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopPostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TopPostItemBinding>inflateInternal(inflater, 2131558794, null, false, component);
  }

  /**
   * Binds an existing view with the default component and casts the result to this type.
   */
  public static TopPostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopPostItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopPostItemBinding) bind(component, view, 2131558794);
  }
}
