/*
 * Declares the typed references of a video promotion layout, with one action Button, a
 * ConstraintLayout container and four nested ItemQuickplayVideoPromotionBinding children. It also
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommunityFeedQuickplayVideosPromotionalItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * First of four nested ItemQuickplayVideoPromotionBinding children, assigned One to Four in
   * constructor order.
   */
  @NonNull
  public final ItemQuickplayVideoPromotionBinding videoPromotionItemOne;

  @NonNull
  public final ItemQuickplayVideoPromotionBinding videoPromotionItemTwo;

  @NonNull
  public final ItemQuickplayVideoPromotionBinding videoPromotionItemThree;

  @NonNull
  public final ItemQuickplayVideoPromotionBinding videoPromotionItemFour;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments map in order onto the final fields; the caller decides which nested view each child
   * wraps.
   */
  public CommunityFeedQuickplayVideosPromotionalItemBinding(DataBindingComponent _bindingComponent, View _root,
      Button actionButton, ConstraintLayout container,
      ItemQuickplayVideoPromotionBinding videoPromotionItemOne,
      ItemQuickplayVideoPromotionBinding videoPromotionItemTwo,
      ItemQuickplayVideoPromotionBinding videoPromotionItemThree,
      ItemQuickplayVideoPromotionBinding videoPromotionItemFour) {
    // Zero observed local fields, so the base tracks nothing observable here.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.container = container;
    this.videoPromotionItemOne = videoPromotionItemOne;
    this.videoPromotionItemTwo = videoPromotionItemTwo;
    this.videoPromotionItemThree = videoPromotionItemThree;
    this.videoPromotionItemFour = videoPromotionItemFour;
  }

  @NonNull
  public static CommunityFeedQuickplayVideosPromotionalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root is accepted; attachToRoot then has no parent to act on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedQuickplayVideosPromotionalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same integer is repeated in the two calls below, and all three must match.
    return ViewDataBinding.<CommunityFeedQuickplayVideosPromotionalItemBinding>inflateInternal(inflater, 2131558532, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedQuickplayVideosPromotionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedQuickplayVideosPromotionalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<CommunityFeedQuickplayVideosPromotionalItemBinding>inflateInternal(inflater, 2131558532, null, false, component);
  }

  public static CommunityFeedQuickplayVideosPromotionalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedQuickplayVideosPromotionalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the integer, so this cast holds only while the
    // integer belongs to this type.
    return (CommunityFeedQuickplayVideosPromotionalItemBinding) bind(component, view, 2131558532);
  }
}
