package com.cyvira.community.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Declares the typed references of a promotional card layout, made of a LinearLayout, four
 * ImageViews, a ConstraintLayout and three NostraTextViews. It also provides static factories that
 * inflate the layout or attach to an existing view. The overloads without a component fetch
 * DataBindingUtil's default component and forward, so every path reaches the library with one
 * fixed integer that selects this binding type.
 */
public abstract class CommunityFeedSurfaceArtPromotionalCardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView exploreImg;

  @NonNull
  public final ImageView favsImg;

  @NonNull
  public final ImageView firstImg;

  @NonNull
  public final ImageView latestImg;

  /**
   * The subclass fills this field with the layout's root view.
   */
  @NonNull
  public final ConstraintLayout promotionalCard;

  @NonNull
  public final NostraTextView textHeaderPromotional;

  @NonNull
  public final NostraTextView textLatest;

  @NonNull
  public final NostraTextView textSubheaderPromotional;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Nine view arguments map in order onto the nine final fields.
   */
  public CommunityFeedSurfaceArtPromotionalCardBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, ImageView exploreImg, ImageView favsImg,
      ImageView firstImg, ImageView latestImg, ConstraintLayout promotionalCard,
      NostraTextView textHeaderPromotional, NostraTextView textLatest,
      NostraTextView textSubheaderPromotional) {
    // Zero observed local fields, so nothing observable is tracked.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.exploreImg = exploreImg;
    this.favsImg = favsImg;
    this.firstImg = firstImg;
    this.latestImg = latestImg;
    this.promotionalCard = promotionalCard;
    this.textHeaderPromotional = textHeaderPromotional;
    this.textLatest = textLatest;
    this.textSubheaderPromotional = textSubheaderPromotional;
  }

  @NonNull
  public static CommunityFeedSurfaceArtPromotionalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component, which stays null unless one was set, and forwards it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedSurfaceArtPromotionalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same integer as in the two calls below; all three must match.
    return ViewDataBinding.<CommunityFeedSurfaceArtPromotionalCardBinding>inflateInternal(inflater, 2131558534, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedSurfaceArtPromotionalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedSurfaceArtPromotionalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation, with no parent and attachToRoot false.
    return ViewDataBinding.<CommunityFeedSurfaceArtPromotionalCardBinding>inflateInternal(inflater, 2131558534, null, false, component);
  }

  public static CommunityFeedSurfaceArtPromotionalCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedSurfaceArtPromotionalCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by the integer, so this cast relies on the integer
    // belonging to this type.
    return (CommunityFeedSurfaceArtPromotionalCardBinding) bind(component, view, 2131558534);
  }
}
