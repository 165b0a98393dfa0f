/*
 * Wraps an inflated fragment_quickplay_videos tree with a ConstraintLayout root. It exposes a
 * RecyclerView for the videos along with a loader view, an error view and an empty view. inflate
 * builds the tree and passes its root to bind. bind checks the four children in the order the
 * fields are declared, and it throws with the first missing id or returns a binding that keeps
 * these views for its lifetime.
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
 * View binding for layout fragment_quickplay_videos: the root and the child views the code reads.
 */
public final class FragmentQuickplayVideosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView videosRecyclerView;

  /**
   * Like the error and empty views, this is held as plain View, so bind accepts any view class
   * with this id.
   */
  @NonNull
  public final View videosLoader;

  @NonNull
  public final View videoErrorView;

  @NonNull
  public final View videoEmptyView;

  public FragmentQuickplayVideosBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView videosRecyclerView, @NonNull View videosLoader, @NonNull View videoErrorView, @NonNull View videoEmptyView) {
    this.rootView = rootView;
    this.videosRecyclerView = videosRecyclerView;
    this.videosLoader = videosLoader;
    this.videoErrorView = videoErrorView;
    this.videoEmptyView = videoEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickplayVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickplayVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view; the parent
    // contributes layout params only.
    View root = inflater.inflate(R.layout.fragment_quickplay_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickplayVideosBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // The first null lookup jumps past the constructor with id still set to that view's id.
    missingId: {
      id = R.id.videosRecyclerView;
      RecyclerView videosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      id = R.id.videosLoader;
      View videosLoader = ViewBindings.findChildViewById(rootView, id);
      if (videosLoader == null) {
        break missingId;
      }

      id = R.id.videoErrorView;
      View videoErrorView = ViewBindings.findChildViewById(rootView, id);
      if (videoErrorView == null) {
        break missingId;
      }

      id = R.id.videoEmptyView;
      View videoEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (videoEmptyView == null) {
        break missingId;
      }

      // The constructor is reached only after all four lookups have returned views. The root must
      // be a ConstraintLayout for the cast to succeed.
      return new FragmentQuickplayVideosBinding((ConstraintLayout) rootView, videosRecyclerView, videosLoader, videoErrorView, videoEmptyView);
    }
    // The failing id becomes a full resource name for the message. For example, if only
    // videoEmptyView is missing, the other three lookups have already passed before this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
