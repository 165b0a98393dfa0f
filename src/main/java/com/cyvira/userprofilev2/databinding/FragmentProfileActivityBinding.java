/*
 * Binds the profile activity tab: a RecyclerView plus shimmer, error and empty views laid over the
 * same screen. inflate builds the layout and hands the root to bind, which requires all four
 * children and throws naming the first absent one. The holder only exposes the references;
 * choosing which of the four is visible is left to the callers that hold it.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout fragment_profile_activity: the root and the child views the code reads.
 */
public final class FragmentProfileActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final View activitiesShimmer;

  @NonNull
  public final View activityErrorView;

  @NonNull
  public final View activityEmptyView;

  /**
   * Stores the given references without checks; a holder from bind has every field already found.
   */
  public FragmentProfileActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView activityRecyclerView, @NonNull View activitiesShimmer, @NonNull View activityErrorView, @NonNull View activityEmptyView) {
    this.rootView = rootView;
    this.activityRecyclerView = activityRecyclerView;
    this.activitiesShimmer = activitiesShimmer;
    this.activityErrorView = activityErrorView;
    this.activityEmptyView = activityEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root carries no parent layout params at first.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView. Inflating with attach set to
    // false keeps the return value the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileActivityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // Lookups run in a fixed order. If activityErrorView is absent, the RecyclerView and shimmer
      // are found first, and then the break leaves id at activityErrorView for the message.
      id = R.id.activityRecyclerView;
      RecyclerView activityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecyclerView == null) {
        break missingId;
      }

      id = R.id.activitiesShimmer;
      View activitiesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (activitiesShimmer == null) {
        break missingId;
      }

      id = R.id.activityErrorView;
      View activityErrorView = ViewBindings.findChildViewById(rootView, id);
      if (activityErrorView == null) {
        break missingId;
      }

      id = R.id.activityEmptyView;
      View activityEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (activityEmptyView == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; otherwise this cast throws.
      return new FragmentProfileActivityBinding((ConstraintLayout) rootView, activityRecyclerView, activitiesShimmer, activityErrorView, activityEmptyView);
    }
    // getResourceName yields the id's package:type/entry name, which gives the exception a
    // readable text instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
