package com.cyvira.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a placeholder row that holds only a container and has no bound variables.
 */
public abstract class CommunityFeedNoPostsPlaceholderItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayoutCompat container;

  static {
    DEFAULT_VALUE = 0;
  }

  public CommunityFeedNoPostsPlaceholderItemBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayoutCompat container) {
    // Zero tracked observable fields, so no local field change ever marks this binding dirty.
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
