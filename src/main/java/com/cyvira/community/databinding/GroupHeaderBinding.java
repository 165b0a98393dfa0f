/*
 * Holds final references to the six views of a group header, as a data-binding base class rather
 * than a plain view binding. Every inflate and bind overload funnels into ViewDataBinding
 * internals with one fixed numeric layout id. The overloads without a component argument pass
 * DataBindingUtil's default component; the deprecated ones accept any Object as the component. The
 * class is abstract, so the objects returned are instances of some concrete subclass, cast back to
 * this type.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of a group header: up to three creator images, title, subtitle and more options.
 */
public abstract class GroupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgBtnMoreOptions;

  @NonNull
  public final ImageView imgCreatorImage;

  @NonNull
  public final ImageView imgCreatorImage2;

  @NonNull
  public final ImageView imgCreatorImage3;

  @NonNull
  public final NostraTextView subtitleText;

  @NonNull
  public final NostraTextView titleText;

  /**
   * Takes the views already found in the inflated tree and stores them; only subclasses can call
   * it.
   */
  protected GroupHeaderBinding(DataBindingComponent _bindingComponent,
      View _root,
      ImageButton imgBtnMoreOptions,
      ImageView imgCreatorImage,
      ImageView imgCreatorImage2,
      ImageView imgCreatorImage3,
      NostraTextView subtitleText,
      NostraTextView titleText) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 0);
    this.imgBtnMoreOptions = imgBtnMoreOptions;
    this.imgCreatorImage = imgCreatorImage;
    this.imgCreatorImage2 = imgCreatorImage2;
    this.imgCreatorImage3 = imgCreatorImage3;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Uses the default component, the same one the component-free bind overload uses.
   */
  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same numeric layout id appears in all three internal calls in this class, so any change to
   * it must be made in each of them together.
   */
  @NonNull
  @Deprecated
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupHeaderBinding>inflateInternal(inflater, 2131558632, root, attachToRoot, component);
  }

  /**
   * Delegates with no parent and no attach, through the default component.
   */
  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GroupHeaderBinding>inflateInternal(inflater, 2131558632, null, false, component);
  }

  /**
   * Delegates to the deprecated overload with the default component.
   */
  public static GroupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding's bind returns the base type, and the cast narrows it to this class.
   */
  @Deprecated
  public static GroupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupHeaderBinding) bind(component, view, 2131558632);
  }
}
