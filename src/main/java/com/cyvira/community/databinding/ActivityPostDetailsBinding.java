/*
 * Abstract data-binding base for a layout that exposes no child views, only the root that
 * ViewDataBinding already holds. Its inflate and bind overloads add DataBindingUtil's default
 * component where none is given, share one integer constant with ViewDataBinding's helpers, and
 * cast the results to this type.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPostDetailsBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Unlike the other bases shown, this one takes the local field count from the caller and passes
   * it straight through; the Impl passes 0.
   */
  public ActivityPostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostDetailsBinding>inflateInternal(inflater, 2131558454, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostDetailsBinding>inflateInternal(inflater, 2131558454, null, false, component);
  }

  public static ActivityPostDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding ViewDataBinding makes for this view is not an
    // ActivityPostDetailsBinding.
    return (ActivityPostDetailsBinding) bind(component, view, 2131558454);
  }
}
