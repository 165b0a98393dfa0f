/*
 * Inflates or wraps the item_videos_streams layout and exposes its ConstraintLayout root, a
 * heading text view and a RecyclerView as final fields. Every instance comes from bind, which
 * refuses to build one unless both children are found.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout item_videos_streams: the root and the child views the code reads.
 */
public final class ItemVideosStreamsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final RecyclerView rvVideos;

  public ItemVideosStreamsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHeading, @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.tvHeading = tvHeading;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosStreamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_videos_streams, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosStreamsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // tvHeading is searched before rvVideos, so a layout missing both reports tvHeading.
    missingId: {
      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, matching the @NonNull fields.
      return new ItemVideosStreamsBinding((ConstraintLayout) rootView, tvHeading, rvVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's name is appended to a fixed prefix and thrown as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
