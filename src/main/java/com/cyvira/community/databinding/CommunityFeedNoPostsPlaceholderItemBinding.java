/*
 * Declares a binding type whose only typed view is a LinearLayoutCompat container, plus static
 * factories that either inflate a layout or attach to a view that is already inflated. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. All three library calls use one fixed integer, and that integer
 * selects this binding type.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityFeedNoPostsPlaceholderItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayoutCompat container;

  static {
    DEFAULT_VALUE = 0;
  }

  public CommunityFeedNoPostsPlaceholderItemBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayoutCompat container) {
    // Zero observed local fields, so the base tracks no observable objects for this binding.
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  @NonNull
  public static CommunityFeedNoPostsPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root is allowed; attachToRoot then has no parent to act on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedNoPostsPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This integer is repeated in the two calls below, and all three must match or the factories
    // return different binding types.
    return ViewDataBinding.<CommunityFeedNoPostsPlaceholderItemBinding>inflateInternal(inflater, 2131558527, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedNoPostsPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedNoPostsPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<CommunityFeedNoPostsPlaceholderItemBinding>inflateInternal(inflater, 2131558527, null, false, component);
  }

  public static CommunityFeedNoPostsPlaceholderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedNoPostsPlaceholderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the integer, so this cast holds only while that
    // integer belongs to this type.
    return (CommunityFeedNoPostsPlaceholderItemBinding) bind(component, view, 2131558527);
  }
}
