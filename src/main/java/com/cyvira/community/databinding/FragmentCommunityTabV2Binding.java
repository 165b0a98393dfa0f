/*
 * Gives typed, final references to the fifteen views of the fragment_community_tab_v2 layout.
 * These include the header texts and images, four text buttons, the error views, a shimmer
 * placeholder, the swipe-refresh container and the custom feed list. inflate always inflates
 * without attaching, optionally adds the root to the parent, and hands it to bind. bind checks
 * every child in alphabetical order of id name and only then builds the binding; any gap ends in a
 * NullPointerException naming the first absent id.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;
import com.cyvira.community.presentation.ui.feed.widgets.recyclerview.CommunityFeedRecyclerViewV2;

/**
 * View binding of the community feed tab: header with the community, the shortcut buttons and the paged feed list.
 */
public final class FragmentCommunityTabV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCreatePost;

  @NonNull
  public final NostraTextView communityName;

  /**
   * Typed as plain View, so whatever widget class carries this id binds without a cast failure.
   */
  @NonNull
  public final View connectTabShimmer;

  @NonNull
  public final ImageView drawerButton;

  @NonNull
  public final NostraTextView feedErrorText;

  @NonNull
  public final LinearLayout feedErrorView;

  /**
   * Typed as the custom list class. The generic lookup in bind casts on assignment, so a view of
   * another class under this id throws ClassCastException there, not a missing-view error.
   */
  @NonNull
  public final CommunityFeedRecyclerViewV2 feedRecyclerView;

  @NonNull
  public final NostraTextView firstButton;

  @NonNull
  public final NostraTextView fourthButton;

  @NonNull
  public final NostraTextView headerTitle;

  @NonNull
  public final ImageView imgCommunity;

  @NonNull
  public final NostraTextView secondButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NostraTextView thirdButton;

  /**
   * Seven of the parameters are NostraTextView and three are ImageView, so a reordering in either
   * this list or the call in bind compiles yet wires, say, secondButton to the third button's
   * view. The two lists must change together, in the same order.
   */
  public FragmentCommunityTabV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCreatePost, @NonNull NostraTextView communityName, @NonNull View connectTabShimmer, @NonNull ImageView drawerButton, @NonNull NostraTextView feedErrorText, @NonNull LinearLayout feedErrorView, @NonNull CommunityFeedRecyclerViewV2 feedRecyclerView, @NonNull NostraTextView firstButton, @NonNull NostraTextView fourthButton, @NonNull NostraTextView headerTitle, @NonNull ImageView imgCommunity, @NonNull NostraTextView secondButton, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NostraTextView thirdButton) {
    this.rootView = rootView;
    this.btnCreatePost = btnCreatePost;
    this.communityName = communityName;
    this.connectTabShimmer = connectTabShimmer;
    this.drawerButton = drawerButton;
    this.feedErrorText = feedErrorText;
    this.feedErrorView = feedErrorView;
    this.feedRecyclerView = feedRecyclerView;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.headerTitle = headerTitle;
    this.imgCommunity = imgCommunity;
    this.secondButton = secondButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdButton = thirdButton;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, narrowed from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes are not applied until some
   * container adds it.
   */
  @NonNull
  public static FragmentCommunityTabV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater derive layout params from parent
   * while leaving the add to this method. bind then runs on the root whether it was attached or
   * not.
   */
  @NonNull
  public static FragmentCommunityTabV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.community.R.layout.fragment_community_tab_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityTabV2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Every break leaves id holding the id that failed, and the code after this block uses it for
    // the message. For example, if both feedErrorText and thirdButton are absent, the lookups stop
    // at feedErrorText, which sorts earlier, so only it is reported.
    missingId: {
      id = com.cyvira.community.R.id.btnCreatePost;
      ImageView btnCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePost == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.communityName;
      NostraTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.connectTabShimmer;
      View connectTabShimmer = ViewBindings.findChildViewById(rootView, id);
      if (connectTabShimmer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.drawerButton;
      ImageView drawerButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.feedErrorText;
      NostraTextView feedErrorText = ViewBindings.findChildViewById(rootView, id);
      if (feedErrorText == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.feedErrorView;
      LinearLayout feedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (feedErrorView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.feedRecyclerView;
      CommunityFeedRecyclerViewV2 feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.firstButton;
      NostraTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.fourthButton;
      NostraTextView fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.headerTitle;
      NostraTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgCommunity;
      ImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.secondButton;
      NostraTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.thirdButton;
      NostraTextView thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }
      // The root cast runs last, after all fourteen children are found, so a root of another class
      // throws ClassCastException here.
      return new FragmentCommunityTabV2Binding((ConstraintLayout) rootView, btnCreatePost, communityName, connectTabShimmer, drawerButton, feedErrorText, feedErrorView, feedRecyclerView, firstButton, fourthButton, headerTitle, imgCommunity, secondButton, swipeRefreshLayout, thirdButton);
    }
    // Turns the failing numeric id into its package:type/entry name so the exception says which
    // view is absent.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
