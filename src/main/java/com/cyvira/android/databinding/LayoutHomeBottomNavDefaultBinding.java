/*
 * Holds references to every view of a bottom navigation layout, so callers need no view lookups of
 * their own. bind works through a fixed list of view ids under the given root and keeps each view
 * it finds in a local variable. It builds the binding only once all of them are present. The
 * constructor just stores what bind passes in. Callers hand bind an already inflated root, which
 * bind casts to ConstraintLayout.
 */
package com.cyvira.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class LayoutHomeBottomNavDefaultBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, which getRoot returns.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout firstTab;

  public final ConstraintLayout secondTab;

  public final ConstraintLayout thirdTab;

  public final ConstraintLayout fourthTab;

  public final ConstraintLayout fifthTab;

  /**
   * tabDivider and dividerView are both plain Views, each found through its own separate id.
   */
  public final View tabDivider;

  /**
   * bind passes the root layout into this slot as well, so centerTab and rootLayout refer to the
   * same view.
   */
  public final ConstraintLayout centerTab;

  public final ImageView homeIcon;

  public final LottieAnimationView tabOneAnimation;

  public final LottieAnimationView tabTwoAnimation;

  public final ImageView tabThreeIcon;

  public final ImageView tabFourIcon;

  public final LottieAnimationView tabFiveAnimation;

  public final ImageView tabSixIcon;

  public final View dividerView;

  public final ImageView tabSevenIcon;

  public final LottieAnimationView tabEightAnimation;

  public final NostraTextView tabOneLabel;

  public final NostraTextView tabTwoLabel;

  public final NostraTextView tabThreeLabel;

  public final NostraTextView tabFourLabel;

  public final NostraTextView tabFiveLabel;

  /**
   * Stores the views exactly as given, with no null checks; bind only ever passes non-null views.
   */
  public LayoutHomeBottomNavDefaultBinding(ConstraintLayout rootLayout,
      ConstraintLayout firstTab, ConstraintLayout secondTab, ConstraintLayout thirdTab,
      ConstraintLayout fourthTab, ConstraintLayout fifthTab, View tabDivider,
      ConstraintLayout centerTab, ImageView homeIcon, LottieAnimationView tabOneAnimation,
      LottieAnimationView tabTwoAnimation, ImageView tabThreeIcon, ImageView tabFourIcon,
      LottieAnimationView tabFiveAnimation, ImageView tabSixIcon, View dividerView,
      ImageView tabSevenIcon, LottieAnimationView tabEightAnimation, NostraTextView tabOneLabel,
      NostraTextView tabTwoLabel, NostraTextView tabThreeLabel, NostraTextView tabFourLabel,
      NostraTextView tabFiveLabel) {
    this.rootLayout = rootLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.fifthTab = fifthTab;
    this.tabDivider = tabDivider;
    this.centerTab = centerTab;
    this.homeIcon = homeIcon;
    this.tabOneAnimation = tabOneAnimation;
    this.tabTwoAnimation = tabTwoAnimation;
    this.tabThreeIcon = tabThreeIcon;
    this.tabFourIcon = tabFourIcon;
    this.tabFiveAnimation = tabFiveAnimation;
    this.tabSixIcon = tabSixIcon;
    this.dividerView = dividerView;
    this.tabSevenIcon = tabSevenIcon;
    this.tabEightAnimation = tabEightAnimation;
    this.tabOneLabel = tabOneLabel;
    this.tabTwoLabel = tabTwoLabel;
    this.tabThreeLabel = tabThreeLabel;
    this.tabFourLabel = tabFourLabel;
    this.tabFiveLabel = tabFiveLabel;
  }

  /**
   * Returns the same view as centerTab, because bind stores the root in both fields.
   */
  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static LayoutHomeBottomNavDefaultBinding bind(View rootView) {
    // Resolves each required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup break out to the shared error path below, while id
    // still holds the id that was being looked up.
    missingId: {
      // id is assigned before each lookup, so on a break getResourceName receives exactly the id
      // that failed. Because the lookups run in this fixed order, only the first absent view is
      // reported when several are missing.
      id = 2131361956;
      ConstraintLayout firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = 2131361957;
      ConstraintLayout secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = 2131361958;
      ConstraintLayout thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }

      id = 2131361959;
      ConstraintLayout fourthTab = ViewBindings.findChildViewById(rootView, id);
      if (fourthTab == null) {
        break missingId;
      }

      id = 2131361960;
      ConstraintLayout fifthTab = ViewBindings.findChildViewById(rootView, id);
      if (fifthTab == null) {
        break missingId;
      }

      id = 2131361961;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      // The cast comes after the first six lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, unless one of those six views was already
      // missing, in which case the NullPointerException comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131362049;
      // ViewBindings.findChildViewById searches beneath the root's children and not the root
      // itself, so each view must be a descendant of the root.
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = 2131362050;
      LottieAnimationView tabOneAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tabOneAnimation == null) {
        break missingId;
      }

      id = 2131362096;
      LottieAnimationView tabTwoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoAnimation == null) {
        break missingId;
      }

      id = 2131362459;
      ImageView tabThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeIcon == null) {
        break missingId;
      }

      id = 2131362780;
      ImageView tabFourIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabFourIcon == null) {
        break missingId;
      }

      id = 2131362781;
      LottieAnimationView tabFiveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tabFiveAnimation == null) {
        break missingId;
      }

      id = 2131362807;
      ImageView tabSixIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabSixIcon == null) {
        break missingId;
      }

      id = 2131362822;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362823;
      ImageView tabSevenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabSevenIcon == null) {
        break missingId;
      }

      id = 2131362824;
      LottieAnimationView tabEightAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tabEightAnimation == null) {
        break missingId;
      }

      // The five label lookups come last, so a layout that lacks only labels still resolves every
      // other view before it fails.
      id = 2131363199;
      NostraTextView tabOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabOneLabel == null) {
        break missingId;
      }

      id = 2131363202;
      NostraTextView tabTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabTwoLabel == null) {
        break missingId;
      }

      id = 2131363258;
      NostraTextView tabThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabThreeLabel == null) {
        break missingId;
      }

      id = 2131363260;
      NostraTextView tabFourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabFourLabel == null) {
        break missingId;
      }

      id = 2131363261;
      NostraTextView tabFiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabFiveLabel == null) {
        break missingId;
      }

      // rootLayout is passed twice: once as the binding root and once in the centerTab position.
      return new LayoutHomeBottomNavDefaultBinding(rootLayout, firstTab, secondTab, thirdTab,
          fourthTab, fifthTab, tabDivider, rootLayout, homeIcon, tabOneAnimation, tabTwoAnimation,
          tabThreeIcon, tabFourIcon, tabFiveAnimation, tabSixIcon, dividerView, tabSevenIcon,
          tabEightAnimation, tabOneLabel, tabTwoLabel, tabThreeLabel, tabFourLabel, tabFiveLabel);
    }
    // This point is reached only through a break. getResourceName turns the stored id into its
    // name for the message, and it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
