/*
 * Abstract data-binding base for a card with a background ImageView and a RecyclerView of posts.
 * Static factories inflate a new card or bind an existing view. They add DataBindingUtil's default
 * component when none is given, share one integer constant with ViewDataBinding's helpers, and
 * cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommunityFeedAiTopPostsCardBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RecyclerView postsList;

  /**
   * The coverImage parameter is stored as imgBackground.
   */
  public CommunityFeedAiTopPostsCardBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView coverImage, RecyclerView postsList) {
    // Zero local fields, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.imgBackground = coverImage;
    this.postsList = postsList;
  }

  @NonNull
  public static CommunityFeedAiTopPostsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedAiTopPostsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot are forwarded unchanged, and the type argument makes the result this
    // binding type.
    return ViewDataBinding.<CommunityFeedAiTopPostsCardBinding>inflateInternal(inflater, 2131558515, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedAiTopPostsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedAiTopPostsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommunityFeedAiTopPostsCardBinding>inflateInternal(inflater, 2131558515, null, false, component);
  }

  public static CommunityFeedAiTopPostsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedAiTopPostsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the binding for this view is of another type.
    return (CommunityFeedAiTopPostsCardBinding) bind(component, view, 2131558515);
  }
}
