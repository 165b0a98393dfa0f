/*
 * Binds the profile feed tab: a community feed RecyclerView, a progress bar, and an error view
 * with a button and an empty view. inflate creates the layout and passes its root to bind. bind
 * finds each child in order and builds the holder only when all five are present. Otherwise it
 * throws and names the first missing id. Callers use the final fields to drive the list and switch
 * between the loading, error and empty states.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.community.presentation.ui.feed.widgets.recyclerview.CommunityFeedRecyclerViewV2;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout fragment_profile_feed: the root and the child views the code reads.
 */
public final class FragmentProfileFeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommunityFeedRecyclerViewV2 recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View errorView;

  @NonNull
  public final Button button;

  @NonNull
  public final View emptyView;

  /**
   * Stores the arguments as given; bind is what guarantees they were found and have the declared
   * types.
   */
  public FragmentProfileFeedBinding(@NonNull ConstraintLayout rootView, @NonNull CommunityFeedRecyclerViewV2 recyclerView, @NonNull ProgressBar progressBar, @NonNull View errorView, @NonNull Button button, @NonNull View emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.button = button;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root has no parent layout params until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than the parent, as bind
    // requires. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_profile_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFeedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById is generic, so the assignment inserts a cast: if the view at this id is
      // not a CommunityFeedRecyclerViewV2, this line throws ClassCastException instead of the
      // missing-view error.
      CommunityFeedRecyclerViewV2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // If errorView is found but button is not, id is left at button, emptyView is never looked
      // up, and the message names button.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new FragmentProfileFeedBinding((ConstraintLayout) rootView, recyclerView, progressBar, errorView, button, emptyView);
    }
    // Builds the message from the failed id's resource name; getResourceName throws if the id is
    // absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
