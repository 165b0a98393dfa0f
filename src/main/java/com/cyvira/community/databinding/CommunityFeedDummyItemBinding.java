/*
 * Declares the binding type for a placeholder feed item whose only exposed view is a FrameLayout
 * container. The inflate overloads reach ViewDataBinding.inflateInternal with one fixed layout id,
 * and the bind overloads reach ViewDataBinding.bind. The shorter ones pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the binding behaviour.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityFeedDummyItemBinding extends ViewDataBinding
{
    @NonNull
    public final FrameLayout container;
    
    public CommunityFeedDummyItemBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout container) {
        // No local fields, so nothing here is observed and no field change can trigger a rebind.
        super(bindingComponent, root, 0);
        this.container = container;
    }

  @NonNull
  public static CommunityFeedDummyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedDummyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the item is added to root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<CommunityFeedDummyItemBinding>inflateInternal(inflater, 2131558522, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedDummyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedDummyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the item is detached and carries no container layout
    // parameters.
    return ViewDataBinding.<CommunityFeedDummyItemBinding>inflateInternal(inflater, 2131558522, null, false, component);
  }

  public static CommunityFeedDummyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedDummyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from this layout and casts it to this type.
    return (CommunityFeedDummyItemBinding) bind(component, view, 2131558522);
  }
}
