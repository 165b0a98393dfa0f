/*
 * Declares a header binding type with no typed view fields, only static factories. The overloads
 * without a component supply DataBindingUtil's default component and forward, and every path
 * reaches the library with one fixed integer that selects this binding type.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CommunityFeedPostHeaderBinding extends ViewDataBinding {

    /**
     * Unlike the other bindings here, the component arrives as Object and the observed local field
     * count comes from the subclass instead of being fixed.
     */
    public CommunityFeedPostHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


  @NonNull
  public static CommunityFeedPostHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedPostHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same integer as in the two calls below; all three must agree.
    return ViewDataBinding.<CommunityFeedPostHeaderBinding>inflateInternal(inflater, 2131558528, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedPostHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<CommunityFeedPostHeaderBinding>inflateInternal(inflater, 2131558528, null, false, component);
  }

  public static CommunityFeedPostHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedPostHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the integer belonging to this binding type, because the library picks the
    // class from it.
    return (CommunityFeedPostHeaderBinding) bind(component, view, 2131558528);
  }
}
