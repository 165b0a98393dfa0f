/*
 * Declares the data-binding base for the app suggestion card, which holds its container, button,
 * two images and two text views as final fields. Every static inflate and bind overload funnels
 * into ViewDataBinding with one shared layout id. Each uses the default component from
 * DataBindingUtil unless the caller passes one, and casts the library's result to this type.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of the app suggestion card: preview, icon, name, rating and the website button.
 */
public abstract class AppSuggestionCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final ImageView imgAppPreview;

  @NonNull
  public final NostraTextView rating;

  @NonNull
  public final NostraTextView title;

  /**
   * Subclasses pass in views already taken from _root; none are checked for null here.
   */
  protected AppSuggestionCardBinding(DataBindingComponent _bindingComponent,
      View _root,
      ConstraintLayout container,
      Button button,
      ImageView imgAppIcon,
      ImageView imgAppPreview,
      NostraTextView rating,
      NostraTextView title) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.button = button;
    this.imgAppIcon = imgAppIcon;
    this.imgAppPreview = imgAppPreview;
    this.rating = rating;
    this.title = title;
  }

  @NonNull
  public static AppSuggestionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so a component set through DataBindingUtil applies to
    // this card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppSuggestionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id appears in every inflate and bind overload of this class; changing it in one
    // place alone would make them inflate and bind different layouts.
    return ViewDataBinding.<AppSuggestionCardBinding>inflateInternal(inflater, 2131558464, root, attachToRoot, component);
  }

  @NonNull
  public static AppSuggestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppSuggestionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root carries no container layout params.
    return ViewDataBinding.<AppSuggestionCardBinding>inflateInternal(inflater, 2131558464, null, false, component);
  }

  public static AppSuggestionCardBinding bind(@NonNull View view) {
    // For a view that is already inflated, for example a recycled item root, rather than a fresh
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppSuggestionCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind, which produces the binding for this view, and
    // casts the result.
    return (AppSuggestionCardBinding) bind(component, view, 2131558464);
  }
}
