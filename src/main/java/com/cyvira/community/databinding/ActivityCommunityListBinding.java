/*
 * Wraps a layout whose root is a ConstraintLayout holding a FrameLayout found by
 * R.id.listContainer. Both inflate overloads end in bind. bind either returns a binding with both
 * views set, or throws a NullPointerException that names the missing id, so no half-filled binding
 * is ever returned.
 */
package com.cyvira.community.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCommunityListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout listContainer;

  public ActivityCommunityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens in the explicit addView below, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(com.cyvira.community.R.layout.activity_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cyvira.community.R.id.listContainer;
      FrameLayout listContainerVar = ViewBindings.findChildViewById(rootView, id);
      if (listContainerVar == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after the child lookup has already succeeded.
      return new ActivityCommunityListBinding((ConstraintLayout) rootView, listContainerVar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
