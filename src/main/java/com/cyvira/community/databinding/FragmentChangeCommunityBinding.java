/*
 * Gives typed, final references to the views of the fragment_change_community layout, so callers
 * never look children up by id. Both inflate overloads inflate that layout and end in bind. bind
 * resolves the seven required children one after another and then either wraps them around the
 * ConstraintLayout root or throws, naming the first id it could not find. Each instance therefore
 * points into one inflated tree, whose root is what getRoot returns.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of the community picker: communities, their groups and threads, and the confirm button.
 */
public final class FragmentChangeCommunityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView communitiesRecycler;

  @NonNull
  public final NostraTextView communityName;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView groupsRecycler;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments are positional and two share the RecyclerView type, so swapping communitiesRecycler
   * and groupsRecycler here or in bind still compiles but binds the wrong list. bind passes the
   * views in the same alphabetical order as the fields.
   */
  public FragmentChangeCommunityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView communitiesRecycler, @NonNull NostraTextView communityName, @NonNull Button confirmButton, @NonNull RecyclerView groupsRecycler, @NonNull FrameLayout progressContainer, @NonNull ImageView refreshIcon, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.communitiesRecycler = communitiesRecycler;
    this.communityName = communityName;
    this.confirmButton = confirmButton;
    this.groupsRecycler = groupsRecycler;
    this.progressContainer = progressContainer;
    this.refreshIcon = refreshIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Narrows the View result of ViewBinding to ConstraintLayout, the type bind casts the root to,
   * so callers need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped.
   */
  @NonNull
  public static FragmentChangeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but attachToRoot false, so it builds the root's layout params
   * from parent without adding the root to it. The add happens below, and only when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentChangeCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.community.R.layout.fragment_change_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCommunityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just tried,
    // so the lines after the block run only for a missing view; full success returns from inside.
    // For example, with refreshIcon absent, five lookups pass, id becomes R.id.refreshIcon, the
    // break fires, and swipeRefreshLayout is never looked up.
    missingId: {
      id = com.cyvira.community.R.id.communitiesRecycler;
      RecyclerView communitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (communitiesRecycler == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.communityName;
      NostraTextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.groupsRecycler;
      RecyclerView groupsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupsRecycler == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.refreshIcon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // Reached only once all seven views are found. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than with the missing-view message.
      return new FragmentChangeCommunityBinding((ConstraintLayout) rootView, communitiesRecycler, communityName, confirmButton, groupsRecycler, progressContainer, refreshIcon, swipeRefreshLayout);
    }
    // getResourceName yields the package:type/entry form, so the message ends in id/ and the entry
    // name. Only the first missing view is named, even when several are absent.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
