/*
 * Exposes a link preview's ConstraintLayout, ImageView and two NostraTextViews from one inflated
 * layout. Static inflate and bind methods pass a fixed layout constant and DataBindingUtil's
 * default component to ViewDataBinding, casting the result to this type.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class PostLinkPreviewBinding extends ViewDataBinding {

    public final ConstraintLayout previewContainer;

    /**
     * Filled from the constructor's previewImage parameter.
     */
    public final ImageView imgPostMediaImage;

    public final NostraTextView titleText;

    public final NostraTextView descriptionText;

    /**
     * The parameter order (image, container, title, description) differs from the field order, and
     * the image goes to imgPostMediaImage. ViewDataBinding receives 0 observable fields, and no
     * view is null-checked.
     */
    public PostLinkPreviewBinding(DataBindingComponent component, View root,
                                      ImageView previewImage, ConstraintLayout previewContainer,
                                      NostraTextView titleText, NostraTextView descriptionText) {
        super(component, root, 0);
        this.imgPostMediaImage = previewImage;
        this.previewContainer = previewContainer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

  /**
   * Delegates with the default component. A null root with attachToRoot false returns a view that
   * is not attached and takes no parent layout params.
   */
  @NonNull
  public static PostLinkPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostLinkPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout constant is used by every inflate and bind overload here, and all copies
    // must stay equal.
    return ViewDataBinding.<PostLinkPreviewBinding>inflateInternal(inflater, 2131558774, root, attachToRoot, component);
  }

  /**
   * Produces an unattached view with no parent, via the two-argument overload.
   */
  @NonNull
  public static PostLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostLinkPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PostLinkPreviewBinding>inflateInternal(inflater, 2131558774, null, false, component);
  }

  /**
   * Wraps an existing view using the default component; the result is cast to this type.
   */
  public static PostLinkPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostLinkPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PostLinkPreviewBinding) bind(component, view, 2131558774);
  }
}
