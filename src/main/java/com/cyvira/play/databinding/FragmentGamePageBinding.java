/*
 * Gives typed access to the game page fragment's layout. The layout holds a coordinator with an
 * app bar, toolbar media and title, summary and install rows, two action buttons, tabs, a list,
 * and progress and error views. inflate creates the tree and passes it to bind, which resolves all
 * twenty-eight required children by id and returns them in one immutable object. If any id is
 * absent, bind stops at the first gap and throws, so a caller never receives a partly filled
 * binding.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for layout fragment_game_page: the root and the child views the code reads.
 */
public final class FragmentGamePageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it is given, so a layout whose top
   * view has another class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The CoordinatorLayout and AppBarLayout are held as their concrete AndroidX and Material types,
   * so their scrolling and collapsing methods can be called without casts.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView toolbarBg;

  /**
   * This is a media3 PlayerView; the binding only holds the view and attaches no player to it.
   */
  @NonNull
  public final PlayerView toolbarVideoPlayerView;

  @NonNull
  public final ImageView backButton;

  /**
   * Declared as plain View, so only View members are available without a cast, whatever class the
   * layout uses for it.
   */
  @NonNull
  public final View collapsedHeader;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Bound by its own id, separately from installPlayButtonBottom and actionButton, so a change to
   * one of these three views does not reach the others.
   */
  @NonNull
  public final View installPlayButton;

  @NonNull
  public final ImageView playIconToolbar;

  @NonNull
  public final TextView toolbarActionText;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final View summaryContainer;

  @NonNull
  public final TextView ratingsHeaderTextView;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final View ratingInstallDivider;

  /**
   * Typed only as View, like summaryContainer, so managing its children needs a cast whose success
   * depends on the layout's actual class.
   */
  @NonNull
  public final View installContainer;

  @NonNull
  public final TextView installsTextView;

  @NonNull
  public final TextView playersCountTextView;

  @NonNull
  public final View installPlayButtonBottom;

  @NonNull
  public final View actionButton;

  @NonNull
  public final ImageView playIcon;

  /**
   * playIcon and actionText are bound separately from playIconToolbar and toolbarActionText, so
   * each pair has to be updated on its own.
   */
  @NonNull
  public final TextView actionText;

  /**
   * TabLayout from Material components; the binding adds no tabs, so any tabs come from the layout
   * or from callers.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * progressContainer and feedErrorView are both required, so the layout must always contain them,
   * even when neither is shown.
   */
  @NonNull
  public final View progressContainer;

  @NonNull
  public final View feedErrorView;

  /**
   * Stores every view it is given unchanged and does no lookups, so callers that use it directly
   * must supply views from the same inflated tree.
   */
  public FragmentGamePageBinding(@NonNull ConstraintLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull ImageView toolbarBg, @NonNull PlayerView toolbarVideoPlayerView, @NonNull ImageView backButton, @NonNull View collapsedHeader, @NonNull ImageView toolbarIcon, @NonNull TextView toolbarTitle, @NonNull View installPlayButton, @NonNull ImageView playIconToolbar, @NonNull TextView toolbarActionText, @NonNull ImageView appIcon, @NonNull TextView gameTitle, @NonNull View summaryContainer, @NonNull TextView ratingsHeaderTextView, @NonNull ImageView ratingIcon, @NonNull View ratingInstallDivider, @NonNull View installContainer, @NonNull TextView installsTextView, @NonNull TextView playersCountTextView, @NonNull View installPlayButtonBottom, @NonNull View actionButton, @NonNull ImageView playIcon, @NonNull TextView actionText, @NonNull TabLayout tabLayout, @NonNull RecyclerView recycler, @NonNull View progressContainer, @NonNull View feedErrorView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.appBarLayout = appBarLayout;
    this.toolbarBg = toolbarBg;
    this.toolbarVideoPlayerView = toolbarVideoPlayerView;
    this.backButton = backButton;
    this.collapsedHeader = collapsedHeader;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
    this.installPlayButton = installPlayButton;
    this.playIconToolbar = playIconToolbar;
    this.toolbarActionText = toolbarActionText;
    this.appIcon = appIcon;
    this.gameTitle = gameTitle;
    this.summaryContainer = summaryContainer;
    this.ratingsHeaderTextView = ratingsHeaderTextView;
    this.ratingIcon = ratingIcon;
    this.ratingInstallDivider = ratingInstallDivider;
    this.installContainer = installContainer;
    this.installsTextView = installsTextView;
    this.playersCountTextView = playersCountTextView;
    this.installPlayButtonBottom = installPlayButtonBottom;
    this.actionButton = actionButton;
    this.playIcon = playIcon;
    this.actionText = actionText;
    this.tabLayout = tabLayout;
    this.recycler = recycler;
    this.progressContainer = progressContainer;
    this.feedErrorView = feedErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout
    // parameters without adding it yet.
    View root = inflater.inflate(R.layout.fragment_game_page, parent, false);
    // Attaching is done by hand after inflation and dereferences parent, so attachToParent true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamePageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Lookups run in declaration order, and each starts from rootView rather than from the view
    // found before it. The order therefore only decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches below rootView, so a view with this id nested
      // anywhere inside the tree satisfies the lookup.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBg;
      ImageView toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.toolbarVideoPlayerView;
      PlayerView toolbarVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVideoPlayerView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsedHeader;
      View collapsedHeader = ViewBindings.findChildViewById(rootView, id);
      if (collapsedHeader == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.installPlayButton;
      View installPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (installPlayButton == null) {
        break missingId;
      }

      id = R.id.playIconToolbar;
      // The returned view is cast to ImageView at this assignment. A view with this id but another
      // class therefore fails with ClassCastException, not with the missing-view error.
      ImageView playIconToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playIconToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarActionText;
      TextView toolbarActionText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionText == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      View summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.ratingsHeaderTextView;
      TextView ratingsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.ratingInstallDivider;
      View ratingInstallDivider = ViewBindings.findChildViewById(rootView, id);
      if (ratingInstallDivider == null) {
        break missingId;
      }

      id = R.id.installContainer;
      View installContainer = ViewBindings.findChildViewById(rootView, id);
      if (installContainer == null) {
        break missingId;
      }

      id = R.id.installsTextView;
      TextView installsTextView = ViewBindings.findChildViewById(rootView, id);
      if (installsTextView == null) {
        break missingId;
      }

      id = R.id.playersCountTextView;
      TextView playersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (playersCountTextView == null) {
        break missingId;
      }

      // Looked up by its own id and required just like installPlayButton; the binding creates no
      // link between the two.
      id = R.id.installPlayButtonBottom;
      View installPlayButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (installPlayButtonBottom == null) {
        break missingId;
      }

      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-eight children were
      // found.
      id = R.id.feedErrorView;
      View feedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (feedErrorView == null) {
        break missingId;
      }

      // Every reference comes from this one rootView, so the binding stays tied to a single
      // inflated tree.
      return new FragmentGamePageBinding((ConstraintLayout) rootView, coordinatorLayout, appBarLayout, toolbarBg, toolbarVideoPlayerView, backButton, collapsedHeader, toolbarIcon, toolbarTitle, installPlayButton, playIconToolbar, toolbarActionText, appIcon, gameTitle, summaryContainer, ratingsHeaderTextView, ratingIcon, ratingInstallDivider, installContainer, installsTextView, playersCountTextView, installPlayButtonBottom, actionButton, playIcon, actionText, tabLayout, recycler, progressContainer, feedErrorView);
    }
    // Reached only through break. id still holds the failed lookup, for example feedErrorView's id
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
