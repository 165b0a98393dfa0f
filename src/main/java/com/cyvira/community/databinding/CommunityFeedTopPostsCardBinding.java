/*
 * Abstract data-binding holder for a card layout with a background ImageView and a RecyclerView,
 * plus static factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id 2131558536, and both bind overloads pass that
 * same id to ViewDataBinding.bind, so all four places must change together. The one- and
 * three-argument forms only fill in DataBindingUtil's default component, then delegate to the
 * deprecated forms that take a component explicitly.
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

public abstract class CommunityFeedTopPostsCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final RecyclerView postList;

    static {
        DEFAULT_VALUE = 0;
    }

    public CommunityFeedTopPostsCardBinding(@NonNull DataBindingComponent _bindingComponent,
            @NonNull View _root, ImageView cover, RecyclerView postList) {
        // The 0 tells the base class this layout observes no local fields, so the subclass needs
        // only one pending bit (0x1) in its dirty flag.
        super(_bindingComponent, _root, 0);
        this.imgBackground = cover;
        this.postList = postList;
    }

  @NonNull
  public static CommunityFeedTopPostsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedTopPostsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityFeedTopPostsCardBinding>inflateInternal(inflater, 2131558536, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedTopPostsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedTopPostsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<CommunityFeedTopPostsCardBinding>inflateInternal(inflater, 2131558536, null, false, component);
  }

  public static CommunityFeedTopPostsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedTopPostsCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommunityFeedTopPostsCardBinding) bind(component, view, 2131558536);
  }
}
