package com.cyvira.community.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a promotional row with an action button and four promotion item bindings.
 */
public abstract class CommunityFeedQuickplayGamesPromotionalItemBinding extends ViewDataBinding {
  /**
   * Constant left at zero and not read by the binding methods.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Non-null view references are assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The four promotion items share one binding type, so their order in the constructor decides
   * which field gets which item.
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

  public CommunityFeedQuickplayGamesPromotionalItemBinding(DataBindingComponent _bindingComponent, View _root,
      Button actionButton, ConstraintLayout container,
      ItemQuickplayGamePromotionBinding promotionItemOne,
      ItemQuickplayGamePromotionBinding promotionItemTwo,
      ItemQuickplayGamePromotionBinding promotionItemThree,
      ItemQuickplayGamePromotionBinding promotionItemFour) {
    // Zero observable fields are tracked, so only invalidateAll marks this binding dirty.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.container = container;
    this.promotionItemOne = promotionItemOne;
    this.promotionItemTwo = promotionItemTwo;
    this.promotionItemThree = promotionItemThree;
    this.promotionItemFour = promotionItemFour;
  }
}
