/*
 * Holds typed references to four views of one inflated layout: a FrameLayout, a RecyclerView and
 * two NostraTextView labels. It also offers static inflate and bind entry points. The
 * non-deprecated overloads fill in DataBindingUtil's default component and pass to the deprecated
 * ones. Those hand a fixed layout constant to ViewDataBinding, which returns the binding cast to
 * this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class MoreAppsCardBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public final NostraTextView titleText;

    public final NostraTextView subtitleText;

    /**
     * Passes 0 as the observable-field count to ViewDataBinding, so this binding tracks no
     * observable objects. The four views are stored exactly as given, with no null checks.
     */
    public MoreAppsCardBinding(DataBindingComponent component, View root,
                                   FrameLayout container, RecyclerView recyclerView,
                                   NostraTextView titleText, NostraTextView subtitleText) {
        super(component, root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

  /**
   * Uses the default component. Root and attachToRoot reach LayoutInflater unchanged, so a null
   * root gives a detached view that takes no layout params from a parent.
   */
  @NonNull
  public static MoreAppsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreAppsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout constant is repeated in every inflate and bind overload below. All copies must
    // stay equal, or one entry point would build a different binding type from the others.
    return ViewDataBinding.<MoreAppsCardBinding>inflateInternal(inflater, 2131558714, root, attachToRoot, component);
  }

  /**
   * Inflates detached: the overload it calls passes a null parent and false for attaching.
   */
  @NonNull
  public static MoreAppsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreAppsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MoreAppsCardBinding>inflateInternal(inflater, 2131558714, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere, using the default component.
   */
  public static MoreAppsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreAppsCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreAppsCardBinding) bind(component, view, 2131558714);
  }
}
