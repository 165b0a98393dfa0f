package com.cyvira.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the edit-post screen, with the same ComposeView and FrameLayout pair as
 * create-post.
 */
public abstract class ActivityEditPostBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout containerLayout;

  public ActivityEditPostBinding(DataBindingComponent _bindingComponent, View _root,
      ComposeView composeView, FrameLayout containerLayout) {
    // Zero local fields means no observable objects are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
    this.containerLayout = containerLayout;
  }
}
