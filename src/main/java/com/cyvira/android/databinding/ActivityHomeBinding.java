/*
 * Holds typed references to the home layout's views. inflate builds the layout and hands it to
 * bind, which looks up each required child by id. bind binds the two included layouts through
 * their own binding classes and builds the instance only when all three children exist. The fields
 * are set once in the constructor, and getRoot returns the root ConstraintLayout.
 */
package com.cyvira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvira.android.R;
import com.cyvira.common.databinding.AppHeaderTopBarBinding;

/**
 * View binding for the home screen: the header bar, the tab pager and the bottom navigation.
 * bind throws on the first child it cannot find.
 */
public final class ActivityHomeBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppHeaderTopBarBinding appHeader;

  public final ViewPager2 viewPager;

  public final LayoutHomeBottomNavDefaultBinding bottomNav;

  public ActivityHomeBinding(ConstraintLayout rootLayout, AppHeaderTopBarBinding appHeader,
      ViewPager2 viewPager, LayoutHomeBottomNavDefaultBinding bottomNav) {
    this.rootLayout = rootLayout;
    this.appHeader = appHeader;
    this.viewPager = viewPager;
    this.bottomNav = bottomNav;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand still gives the root the
    // parent's layout params; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The header and the bottom navigation are included layouts; each is bound through its own
   * binding class.
   */
  public static ActivityHomeBinding bind(View rootView) {
    // id always holds the last id looked up, so the exception below names the first missing child:
    // with the header found but no pager, it names viewPager.
    int id = R.id.appHeader;
    View appHeaderView = ViewBindings.findChildViewById(rootView, id);
    if (appHeaderView != null) {
      AppHeaderTopBarBinding appHeader = AppHeaderTopBarBinding.bind(appHeaderView);
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
        id = R.id.bottomNav;
        View bottomNavView = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavView != null) {
          LayoutHomeBottomNavDefaultBinding bottomNav =
              LayoutHomeBottomNavDefaultBinding.bind(bottomNavView);
          // The cast requires the inflated root to be a ConstraintLayout; any other root type
          // throws ClassCastException here.
          return new ActivityHomeBinding((ConstraintLayout) rootView, appHeader, viewPager,
              bottomNav);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
