/*
 * Gives typed access to the activity_explore_communities layout: a back button, a progress bar,
 * the community list and a no-results text. inflate inflates the layout and passes the root to
 * bind. bind finds the four views in order and returns them with the root, or throws on the first
 * id it cannot find. After construction every field holds a non-null view.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of the explore communities screen.
 */
public final class ActivityExploreCommunitiesBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so the layout must keep one as its top
   * element.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCommunityList;

  @NonNull
  public final NostraTextView tvNoSearchResults;

  /**
   * Performs no lookups or checks; bind is the path that ensures every view exists.
   */
  public ActivityExploreCommunitiesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack, @NonNull ProgressBar progress, @NonNull RecyclerView rvCommunityList, @NonNull NostraTextView tvNoSearchResults) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.progress = progress;
    this.rvCommunityList = rvCommunityList;
    this.tvNoSearchResults = tvNoSearchResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to turn the root's layout_* attributes into layout params.
   */
  @NonNull
  public static ActivityExploreCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreCommunitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.community.R.layout.activity_explore_communities, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreCommunitiesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // A failed lookup leaves id set to that view's id and jumps past the return to the error
    // below.
    missingId: {
      id = com.cyvira.community.R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.rvCommunityList;
      RecyclerView rvCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityList == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.tvNoSearchResults;
      NostraTextView tvNoSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSearchResults == null) {
        break missingId;
      }
      // Reached only when ibBack, progress, rvCommunityList and tvNoSearchResults were all found.
      return new ActivityExploreCommunitiesBinding((ConstraintLayout) rootView, ibBack, progress, rvCommunityList, tvNoSearchResults);
    }
    // The resource name identifies which of the four ids was missing from the layout.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
