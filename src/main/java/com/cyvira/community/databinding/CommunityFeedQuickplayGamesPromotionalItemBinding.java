/*
 * Declares the typed references of a promotion layout, with one action Button, a ConstraintLayout
 * container and four nested ItemQuickplayGamePromotionBinding children. It also provides static
 * factories that inflate the layout or attach to an existing view. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads, so
 * every path reaches the library with one fixed integer that selects this binding type.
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

public abstract class CommunityFeedQuickplayGamesPromotionalItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * First of four nested item bindings, filled One to Four in constructor order.
   */
  @NonNull
  public final ItemQuickplayGamePromotionBinding promotionItemOne;

  @NonNull
  public final ItemQuickplayGamePromotionBinding promotionItemTwo;

  @NonNull
  public final ItemQuickplayGamePromotionBinding promotionItemThree;

  @NonNull
  public final ItemQuickplayGamePromotionBinding promotionItemFour;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments map in order onto the final fields; the caller decides which nested view each child
   * wraps.
   */
  public CommunityFeedQuickplayGamesPromotionalItemBinding(DataBindingComponent _bindingComponent, View _root,
      Button actionButton, ConstraintLayout container,
      ItemQuickplayGamePromotionBinding promotionItemOne,
      ItemQuickplayGamePromotionBinding promotionItemTwo,
      ItemQuickplayGamePromotionBinding promotionItemThree,
      ItemQuickplayGamePromotionBinding promotionItemFour) {
    // Zero observed local fields, so the base tracks nothing observable for this binding.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.container = container;
    this.promotionItemOne = promotionItemOne;
    this.promotionItemTwo = promotionItemTwo;
    this.promotionItemThree = promotionItemThree;
    this.promotionItemFour = promotionItemFour;
  }

  @NonNull
  public static CommunityFeedQuickplayGamesPromotionalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root is accepted; attachToRoot then has no parent to act on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedQuickplayGamesPromotionalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same integer appears in all three library calls here and must stay identical across
    // them.
    return ViewDataBinding.<CommunityFeedQuickplayGamesPromotionalItemBinding>inflateInternal(inflater, 2131558530, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedQuickplayGamesPromotionalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedQuickplayGamesPromotionalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller places the root.
    return ViewDataBinding.<CommunityFeedQuickplayGamesPromotionalItemBinding>inflateInternal(inflater, 2131558530, null, false, component);
  }

  public static CommunityFeedQuickplayGamesPromotionalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedQuickplayGamesPromotionalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by the integer, so this cast holds only while that
    // integer belongs to this type.
    return (CommunityFeedQuickplayGamesPromotionalItemBinding) bind(component, view, 2131558530);
  }
}
