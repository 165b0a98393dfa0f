package com.cyvira.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the create-post screen, which hosts a ComposeView beside a FrameLayout
 * container.
 */
public abstract class ActivityCreatePostBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout containerLayout;

  public ActivityCreatePostBinding(DataBindingComponent _bindingComponent, View _root,
      ComposeView composeView, FrameLayout containerLayout) {
    // Zero local fields means this layout observes no data objects, so no field listeners are
    // registered.
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
    this.containerLayout = containerLayout;
  }
}
