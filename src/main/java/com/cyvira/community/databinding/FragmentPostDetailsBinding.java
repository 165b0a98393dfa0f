/*
 * Abstract data-binding holder that exposes no view fields, only factories for layout id
 * 2131558607. Every inflate overload reaches ViewDataBinding.inflateInternal, and both bind
 * overloads reach ViewDataBinding.bind; the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPostDetailsBinding extends ViewDataBinding {
    /**
     * The local-field count is a parameter here, and the Impl's mapping constructor passes 0.
     */
    public FragmentPostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostDetailsBinding>inflateInternal(inflater, 2131558607, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false leave the inflated root detached.
    return ViewDataBinding.<FragmentPostDetailsBinding>inflateInternal(inflater, 2131558607, null, false, component);
  }

  public static FragmentPostDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from this layout.
    return (FragmentPostDetailsBinding) bind(component, view, 2131558607);
  }
}
