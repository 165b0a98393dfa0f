/*
 * Abstract data-binding base for a layout that exposes a ComposeView and a FrameLayout, with
 * static factories that return this type. The inflate overloads that take no component, and the
 * one-argument bind, add DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads call ViewDataBinding's inflateInternal and bind with one integer
 * constant, which has to stay the same in all three calls.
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

public abstract class ActivityCreatePostBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout containerLayout;

  public ActivityCreatePostBinding(DataBindingComponent _bindingComponent, View _root,
      ComposeView composeView, FrameLayout containerLayout) {
    // Zero local fields tells ViewDataBinding that this binding observes no fields, so no
    // field-change listeners are set up for it.
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument makes the caller receive an ActivityCreatePostBinding, and root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<ActivityCreatePostBinding>inflateInternal(inflater, 2131558434, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view gets no parent layout params and
    // is left detached.
    return ViewDataBinding.<ActivityCreatePostBinding>inflateInternal(inflater, 2131558434, null, false, component);
  }

  public static ActivityCreatePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatePostBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns a general binding. The cast throws ClassCastException if the
    // binding made for this view is not an ActivityCreatePostBinding.
    return (ActivityCreatePostBinding) bind(component, view, 2131558434);
  }
}
