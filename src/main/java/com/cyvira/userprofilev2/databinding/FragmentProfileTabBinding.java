/*
 * Holds the inflated fragment_profile_tab views: a ConstraintLayout root and the
 * FragmentContainerView with id fragmentTotalOutreach. The inflate overloads inflate the layout,
 * attach it when asked and pass the root to bind. bind finds the container under the root or
 * throws a NullPointerException naming the missing id.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout fragment_profile_tab: the root and the child views the code reads.
 */
public final class FragmentProfileTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentTotalOutreach;

  public FragmentProfileTabBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentTotalOutreach) {
    this.rootView = rootView;
    this.fragmentTotalOutreach = fragmentTotalOutreach;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand lets the parent set layout parameters first; with
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTabBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.fragmentTotalOutreach;
      // The generic lookup is cast to FragmentContainerView on assignment, so a view with this id
      // of another class throws ClassCastException instead of breaking.
      FragmentContainerView fragmentTotalOutreach = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTotalOutreach == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentProfileTabBinding((ConstraintLayout) rootView, fragmentTotalOutreach);
    }
    // Only the break reaches this line, with id still R.id.fragmentTotalOutreach, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
