/*
 * Exposes a LinearLayout container and two NostraTextViews, bodyText and subText, from one
 * inflated layout. Static inflate and bind methods route a fixed layout constant and
 * DataBindingUtil's default component through ViewDataBinding.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class PostTextBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final NostraTextView bodyText;

    public final NostraTextView subText;

    /**
     * ViewDataBinding gets 0 observable fields. The three views are kept as passed, with no null
     * checks.
     */
    public PostTextBinding(DataBindingComponent component, View root,
                               LinearLayout container,
                               NostraTextView bodyText, NostraTextView subText) {
        super(component, root, 0);
        this.container = container;
        this.bodyText = bodyText;
        this.subText = subText;
    }

  /**
   * Uses the default component. Root and attachToRoot pass straight through, so a null root means
   * an unattached view.
   */
  @NonNull
  public static PostTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout constant is shared by both inflate overloads and bind. They must match, or the
    // entry points would disagree on the layout.
    return ViewDataBinding.<PostTextBinding>inflateInternal(inflater, 2131558775, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static PostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PostTextBinding>inflateInternal(inflater, 2131558775, null, false, component);
  }

  /**
   * Binds an existing view with the default component and casts the result.
   */
  public static PostTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (PostTextBinding) bind(component, view, 2131558775);
  }
}
