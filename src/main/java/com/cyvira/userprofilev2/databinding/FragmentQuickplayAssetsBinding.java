/*
 * Wraps an inflated fragment_quickplay_assets tree with a ConstraintLayout root. It exposes a
 * RecyclerView for the list along with a loader view, an error view and an empty view. Callers get
 * the binding from inflate, which inflates the layout and passes its root to bind. bind finds the
 * four children in a fixed order and throws, naming the first missing id, if any is absent. The
 * fields are final, so each binding stays tied to one tree.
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
 * View binding for layout fragment_quickplay_assets: the root and the child views the code reads.
 */
public final class FragmentQuickplayAssetsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView assetsRecyclerView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind; the same holds for the
   * error and empty views below.
   */
  @NonNull
  public final View assetsLoader;

  @NonNull
  public final View assetsErrorView;

  @NonNull
  public final View assetsEmptyView;

  public FragmentQuickplayAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView assetsRecyclerView, @NonNull View assetsLoader, @NonNull View assetsErrorView, @NonNull View assetsEmptyView) {
    this.rootView = rootView;
    this.assetsRecyclerView = assetsRecyclerView;
    this.assetsLoader = assetsLoader;
    this.assetsErrorView = assetsErrorView;
    this.assetsEmptyView = assetsEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickplayAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickplayAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // expects. Any attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_quickplay_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickplayAssetsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Lookups run in field order. A failure breaks out here with id naming that view, so later
    // views are never searched.
    missingId: {
      id = R.id.assetsRecyclerView;
      RecyclerView assetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (assetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.assetsLoader;
      View assetsLoader = ViewBindings.findChildViewById(rootView, id);
      if (assetsLoader == null) {
        break missingId;
      }

      id = R.id.assetsErrorView;
      View assetsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (assetsErrorView == null) {
        break missingId;
      }

      id = R.id.assetsEmptyView;
      View assetsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (assetsEmptyView == null) {
        break missingId;
      }

      // Only the list needs a specific child class; the cast of the root to ConstraintLayout is
      // the other type requirement checked here.
      return new FragmentQuickplayAssetsBinding((ConstraintLayout) rootView, assetsRecyclerView, assetsLoader, assetsErrorView, assetsEmptyView);
    }
    // For example, if assetsLoader is missing, its full resource name goes into the exception
    // message, even when assetsErrorView is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
