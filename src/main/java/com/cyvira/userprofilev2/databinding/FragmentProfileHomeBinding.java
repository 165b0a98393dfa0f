/*
 * Binds the main profile screen. The root is a CoordinatorLayout holding an app bar, a tab strip
 * and a ViewPager2, together with profile text, social icons, action buttons, and loader and error
 * views. inflate creates the layout and hands the root to bind. bind resolves twenty-seven
 * children in alphabetical order of their id names and builds the holder only when all are
 * present; otherwise it throws naming the first missing one. Callers use the final fields to fill
 * in the profile and to show or hide the button, loader and error views.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyvira.userprofilev2.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for layout fragment_profile_home: the root and the child views the code reads.
 */
public final class FragmentProfileHomeBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout rather than ConstraintLayout, so getRoot returns a
   * CoordinatorLayout and bind casts the root to that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Typed as plain View, like the other containers, buttons, overlay, loader and error view here,
   * so only View methods are available without a cast.
   */
  @NonNull
  public final View aiLooksContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View btnFollow;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final View btnMessage;

  @NonNull
  public final View btnUnblock;

  @NonNull
  public final View followAndChatBtnContainer;

  @NonNull
  public final ImageView imageViewDiscordHandle;

  @NonNull
  public final ImageView imageViewFacebookHandle;

  @NonNull
  public final ImageView imageViewInstagramHandle;

  @NonNull
  public final ImageView imageViewProfilePicture;

  @NonNull
  public final ImageView imgBtnMoreOptions;

  @NonNull
  public final View ivOverlay;

  @NonNull
  public final View profileErrorView;

  @NonNull
  public final View profileLoader;

  @NonNull
  public final View socialHandlesContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewBioDescription;

  /**
   * Each label and its count are separate TextView fields, so a caller writing a count must use
   * the Count field.
   */
  @NonNull
  public final TextView textViewFollowers;

  @NonNull
  public final TextView textViewFollowersCount;

  @NonNull
  public final TextView textViewFollowing;

  @NonNull
  public final TextView textViewFollowingCount;

  @NonNull
  public final TextView textViewFullName;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The arguments are positional, and many share a type: eight TextView and seven ImageView. A
   * call that swaps two of the same type still compiles and binds fields to the wrong views; bind
   * passes them in field order.
   */
  public FragmentProfileHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull View aiLooksContainer, @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBack, @NonNull View btnFollow, @NonNull ImageView btnMenu, @NonNull View btnMessage, @NonNull View btnUnblock, @NonNull View followAndChatBtnContainer, @NonNull ImageView imageViewDiscordHandle, @NonNull ImageView imageViewFacebookHandle, @NonNull ImageView imageViewInstagramHandle, @NonNull ImageView imageViewProfilePicture, @NonNull ImageView imgBtnMoreOptions, @NonNull View ivOverlay, @NonNull View profileErrorView, @NonNull View profileLoader, @NonNull View socialHandlesContainer, @NonNull TabLayout tabLayout, @NonNull TextView textViewBioDescription, @NonNull TextView textViewFollowers, @NonNull TextView textViewFollowersCount, @NonNull TextView textViewFollowing, @NonNull TextView textViewFollowingCount, @NonNull TextView textViewFullName, @NonNull TextView textViewTitle, @NonNull TextView textViewUserName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.aiLooksContainer = aiLooksContainer;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.btnMenu = btnMenu;
    this.btnMessage = btnMessage;
    this.btnUnblock = btnUnblock;
    this.followAndChatBtnContainer = followAndChatBtnContainer;
    this.imageViewDiscordHandle = imageViewDiscordHandle;
    this.imageViewFacebookHandle = imageViewFacebookHandle;
    this.imageViewInstagramHandle = imageViewInstagramHandle;
    this.imageViewProfilePicture = imageViewProfilePicture;
    this.imgBtnMoreOptions = imgBtnMoreOptions;
    this.ivOverlay = ivOverlay;
    this.profileErrorView = profileErrorView;
    this.profileLoader = profileLoader;
    this.socialHandlesContainer = socialHandlesContainer;
    this.tabLayout = tabLayout;
    this.textViewBioDescription = textViewBioDescription;
    this.textViewFollowers = textViewFollowers;
    this.textViewFollowersCount = textViewFollowersCount;
    this.textViewFollowing = textViewFollowing;
    this.textViewFollowingCount = textViewFollowingCount;
    this.textViewFullName = textViewFullName;
    this.textViewTitle = textViewTitle;
    this.textViewUserName = textViewUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root carries no parent layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the CoordinatorLayout root for bind. A true
    // attachToParent then adds the root through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHomeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // Because the lookups follow the alphabetical order of the id names, the reported id is the
      // first missing one in that order. If both btnMenu and tabLayout are absent, bind stops at
      // btnMenu and the message names it.
      id = R.id.aiLooksContainer;
      View aiLooksContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiLooksContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // AppBarLayout, like TabLayout and ViewPager2 below, comes from the Material or AndroidX
      // libraries. If a view of another class sits at this id, the generic lookup's cast fails
      // here with ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      View btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      View btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnUnblock;
      View btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.followAndChatBtnContainer;
      View followAndChatBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (followAndChatBtnContainer == null) {
        break missingId;
      }

      id = R.id.imageViewDiscordHandle;
      ImageView imageViewDiscordHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDiscordHandle == null) {
        break missingId;
      }

      id = R.id.imageViewFacebookHandle;
      ImageView imageViewFacebookHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFacebookHandle == null) {
        break missingId;
      }

      id = R.id.imageViewInstagramHandle;
      ImageView imageViewInstagramHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstagramHandle == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePicture;
      ImageView imageViewProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePicture == null) {
        break missingId;
      }

      id = R.id.imgBtnMoreOptions;
      ImageView imgBtnMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnMoreOptions == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      View ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.profileErrorView;
      View profileErrorView = ViewBindings.findChildViewById(rootView, id);
      if (profileErrorView == null) {
        break missingId;
      }

      id = R.id.profileLoader;
      View profileLoader = ViewBindings.findChildViewById(rootView, id);
      if (profileLoader == null) {
        break missingId;
      }

      id = R.id.socialHandlesContainer;
      View socialHandlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialHandlesContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view of another class at this id fails the implicit cast with ClassCastException, not
      // with the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewBioDescription;
      TextView textViewBioDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBioDescription == null) {
        break missingId;
      }

      id = R.id.textViewFollowers;
      TextView textViewFollowers = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowers == null) {
        break missingId;
      }

      id = R.id.textViewFollowersCount;
      TextView textViewFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowersCount == null) {
        break missingId;
      }

      id = R.id.textViewFollowing;
      TextView textViewFollowing = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowing == null) {
        break missingId;
      }

      id = R.id.textViewFollowingCount;
      TextView textViewFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowingCount == null) {
        break missingId;
      }

      id = R.id.textViewFullName;
      TextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup; once viewPager is found, all twenty-seven children are present.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view itself must be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException.
      return new FragmentProfileHomeBinding((CoordinatorLayout) rootView, aiLooksContainer, appBarLayout, btnBack, btnFollow, btnMenu, btnMessage, btnUnblock, followAndChatBtnContainer, imageViewDiscordHandle, imageViewFacebookHandle, imageViewInstagramHandle, imageViewProfilePicture, imgBtnMoreOptions, ivOverlay, profileErrorView, profileLoader, socialHandlesContainer, tabLayout, textViewBioDescription, textViewFollowers, textViewFollowersCount, textViewFollowing, textViewFollowingCount, textViewFullName, textViewTitle, textViewUserName, viewPager);
    }
    // getResourceName converts the failed id to its package:type/entry name for the message. An id
    // missing from the resources makes it throw Resources.NotFoundException instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
