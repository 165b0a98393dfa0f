/*
 * Abstract data-binding base for the edit-post layout, exposing a ComposeView and a FrameLayout
 * container. Callers either inflate a new tree or bind an existing view. Each path fills in
 * DataBindingUtil's default component when none is given, then reaches ViewDataBinding with one
 * integer constant shared by the inflate and bind calls, and casts the result to this type.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditPostBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout containerLayout;

  public ActivityEditPostBinding(DataBindingComponent _bindingComponent, View _root,
      ComposeView composeView, FrameLayout containerLayout) {
    // Passing 0 local fields means ViewDataBinding keeps no observable-field listeners for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot pass through unchanged, and the generic type argument fixes the
    // returned type as ActivityEditPostBinding.
    return ViewDataBinding.<ActivityEditPostBinding>inflateInternal(inflater, 2131558438, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the new view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityEditPostBinding>inflateInternal(inflater, 2131558438, null, false, component);
  }

  public static ActivityEditPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the binding made for this view is of another type.
    return (ActivityEditPostBinding) bind(component, view, 2131558438);
  }
}
