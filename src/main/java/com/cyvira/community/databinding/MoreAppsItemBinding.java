/*
 * Holds typed references to an inflated layout's ImageView, LinearLayout and NostraTextView. It
 * offers static inflate and bind entry points that resolve one fixed layout constant through
 * ViewDataBinding, using DataBindingUtil's default component unless a component is given.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class MoreAppsItemBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block rather than at its declaration. Java therefore does not treat
     * it as a compile-time constant, and callers read the field at runtime instead of inlining the
     * value.
     */
    public static final int NONE;

    public final ImageView icon;

    public final LinearLayout container;

    public final NostraTextView titleText;

    static {
        NONE = 0;
    }

    /**
     * Takes the binding component fourth, after the views, but hands it first to ViewDataBinding
     * together with 0 tracked observable fields.
     */
    public MoreAppsItemBinding(View root, ImageView icon, LinearLayout container,
                                   DataBindingComponent bindingComponent, NostraTextView titleText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }

  /**
   * Delegates with the default component. With a null root and attachToRoot false, the result is a
   * detached view.
   */
  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout constant as the other inflate overload and both bind overloads; all must
    // match.
    return ViewDataBinding.<MoreAppsItemBinding>inflateInternal(inflater, 2131558715, root, attachToRoot, component);
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MoreAppsItemBinding>inflateInternal(inflater, 2131558715, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component and casts the result to this type.
   */
  public static MoreAppsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreAppsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreAppsItemBinding) bind(component, view, 2131558715);
  }
}
