/*
 * Holds the views of the splash layout. inflate builds the view tree from
 * R.layout.activity_splash, and bind looks up the one required child, titleText, under a root that
 * must be a ConstraintLayout. If that child is absent, binding fails with a NullPointerException
 * that names its resource id.
 */
package com.cyvira.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.android.R;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class ActivitySplashBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final NostraTextView titleText;

  public ActivitySplashBinding(ConstraintLayout rootLayout,
      NostraTextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    // Passing a null parent and a false attachToParent leaves the root detached.
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added afterwards. For that reason parent must be
    // non-null whenever attachToParent is true, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    int id = R.id.titleText;
    NostraTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      return new ActivitySplashBinding((ConstraintLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
