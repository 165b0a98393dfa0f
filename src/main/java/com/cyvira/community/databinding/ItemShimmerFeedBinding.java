/*
 * Declares a binding whose single field is a LinearLayout container, plus its creation methods.
 * Every inflate and bind overload reaches ViewDataBinding with the same layout id, and the ones
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShimmerFeedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    public ItemShimmerFeedBinding(DataBindingComponent bindingComponent, View root,
                                     LinearLayout container) {
        // No observable fields are registered.
        super(bindingComponent, root, 0);
        this.container = container;
    }


  @NonNull
  public static ItemShimmerFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShimmerFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemShimmerFeedBinding>inflateInternal(inflater, 2131558677, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShimmerFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShimmerFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShimmerFeedBinding>inflateInternal(inflater, 2131558677, null, false, component);
  }

  public static ItemShimmerFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShimmerFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding resolved for this layout id; another binding type makes the cast fail.
    return (ItemShimmerFeedBinding) bind(component, view, 2131558677);
  }
}
