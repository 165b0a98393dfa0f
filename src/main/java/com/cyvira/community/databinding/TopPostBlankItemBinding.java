/*
 * Wraps a layout whose only referenced view is a FrameLayout. It offers static inflate and bind
 * methods that pass a fixed layout constant and DataBindingUtil's default component to
 * ViewDataBinding.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TopPostBlankItemBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block, so it is not a compile-time constant and is read from this
     * class at runtime.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Passes 0 observable fields to ViewDataBinding before the container field is assigned. The
     * field is declared below, which Java allows.
     */
    public TopPostBlankItemBinding(DataBindingComponent bindingComponent, View root,
                                       FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public final FrameLayout container;

  /**
   * Fills in the default component; a null root with attachToRoot false yields a detached view.
   */
  @NonNull
  public static TopPostBlankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopPostBlankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout constant is repeated in every inflate and bind overload here and must stay the
    // same in each.
    return ViewDataBinding.<TopPostBlankItemBinding>inflateInternal(inflater, 2131558793, root, attachToRoot, component);
  }

  @NonNull
  public static TopPostBlankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopPostBlankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TopPostBlankItemBinding>inflateInternal(inflater, 2131558793, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component, casting the result.
   */
  public static TopPostBlankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopPostBlankItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopPostBlankItemBinding) bind(component, view, 2131558793);
  }
}
