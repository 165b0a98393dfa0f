/*
 * Declares the typed references of a post layout with a container, a Button, two ImageViews, a
 * title NostraTextView and three included post sections (footer, header and text). It also
 * provides static factories that inflate the layout or attach to an existing view. Overloads
 * without a component use DataBindingUtil's default component and forward, so every path reaches
 * the library with one fixed integer that selects this binding type.
 */
package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public abstract class CommunityFeedSurfaceArtImageItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button btnCta;

  @NonNull
  public final ConstraintLayout aiLooksContainer;

  @NonNull
  public final ImageView imgPostMediaImage;

  /**
   * The included post sections are held as their own bindings, not as views; how they are linked
   * is left to the subclass.
   */
  @NonNull
  public final PostFooterBinding postFooterView;

  @NonNull
  public final PostHeaderBinding postHeader;

  @NonNull
  public final PostTextBinding postText;

  @NonNull
  public final ImageView reactionImage;

  @NonNull
  public final NostraTextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter names differ from the fields they fill: downloadBtn goes to btnCta, imageLayout to
   * aiLooksContainer, imgImage to imgPostMediaImage, promotedImgImage to reactionImage and
   * txtDetail to titleText. Match the arguments by position, not by name.
   */
  public CommunityFeedSurfaceArtImageItemBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout container, Button downloadBtn,
      ConstraintLayout imageLayout, ImageView imgImage, PostFooterBinding postFooter,
      PostHeaderBinding postHeader, PostTextBinding postText, ImageView promotedImgImage,
      NostraTextView txtDetail) {
    // Passes 3 as the observed local field count.
    super(_bindingComponent, _root, 3);
    this.container = container;
    this.btnCta = downloadBtn;
    this.aiLooksContainer = imageLayout;
    this.imgPostMediaImage = imgImage;
    this.postFooterView = postFooter;
    this.postHeader = postHeader;
    this.postText = postText;
    this.reactionImage = promotedImgImage;
    this.titleText = txtDetail;
  }

  @NonNull
  public static CommunityFeedSurfaceArtImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedSurfaceArtImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same integer as in the two calls below; all three must agree.
    return ViewDataBinding.<CommunityFeedSurfaceArtImageItemBinding>inflateInternal(inflater, 2131558533, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedSurfaceArtImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedSurfaceArtImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<CommunityFeedSurfaceArtImageItemBinding>inflateInternal(inflater, 2131558533, null, false, component);
  }

  public static CommunityFeedSurfaceArtImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedSurfaceArtImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the integer, so this cast relies on that integer
    // belonging to this type.
    return (CommunityFeedSurfaceArtImageItemBinding) bind(component, view, 2131558533);
  }
}
