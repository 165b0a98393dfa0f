/*
 * Exposes a LinearLayout container, an ImageView and a NostraTextView label from one inflated
 * layout. Static inflate and bind methods pass a fixed layout constant and DataBindingUtil's
 * default component to ViewDataBinding, then cast the result to this type.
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

public abstract class NostraReactionMenuItemBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static initializer, not in its declaration. It is therefore not a
     * compile-time constant and is read from this class at runtime.
     */
    public static final int NONE;

    public final LinearLayout container;

    public final ImageView icon;

    public final NostraTextView labelText;

    static {
        NONE = 0;
    }

    /**
     * The views come before the component in the parameter list. The component goes to
     * ViewDataBinding with 0 observable fields, and the three views are assigned without null
     * checks.
     */
    public NostraReactionMenuItemBinding(View root, ImageView icon,
                                             LinearLayout container,
                                             DataBindingComponent bindingComponent, NostraTextView labelText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.icon = icon;
        this.labelText = labelText;
    }

  /**
   * Fills in the default component. Root and attachToRoot are passed through unchanged, so a null
   * root yields an unattached view.
   */
  @NonNull
  public static NostraReactionMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NostraReactionMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout constant here is shared with the other inflate overload and with bind. They must
    // agree for every entry point to produce this binding type.
    return ViewDataBinding.<NostraReactionMenuItemBinding>inflateInternal(inflater, 2131558755, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static NostraReactionMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NostraReactionMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NostraReactionMenuItemBinding>inflateInternal(inflater, 2131558755, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere, using the default component and casting the result.
   */
  public static NostraReactionMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NostraReactionMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NostraReactionMenuItemBinding) bind(component, view, 2131558755);
  }
}
