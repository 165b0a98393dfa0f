/*
 * Wraps an inflated fragment_quickplay_games tree with a ConstraintLayout root. It exposes a
 * RecyclerView, a loader view and an empty view. inflate produces the view tree and passes its
 * root to bind, which checks the three children in order. bind either returns a binding holding
 * them or throws with the first missing id. The views are fixed for the binding's lifetime.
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
 * View binding for layout fragment_quickplay_games: the root and the child views the code reads.
 */
public final class FragmentQuickplayGamesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View gamesLoader;

  @NonNull
  public final View gamesEmptyView;

  /**
   * Stores the views without validation; bind is the path that guarantees each one is present.
   */
  public FragmentQuickplayGamesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull View gamesLoader, @NonNull View gamesEmptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.gamesLoader = gamesLoader;
    this.gamesEmptyView = gamesEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickplayGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickplayGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; bind must receive the inflated root, which an
    // attaching inflate would not return.
    View root = inflater.inflate(R.layout.fragment_quickplay_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickplayGamesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // The lookup uses the layout id recyclerView, and the view with that id must be a
      // RecyclerView or the assignment throws ClassCastException.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gamesLoader;
      View gamesLoader = ViewBindings.findChildViewById(rootView, id);
      if (gamesLoader == null) {
        break missingId;
      }

      id = R.id.gamesEmptyView;
      View gamesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (gamesEmptyView == null) {
        break missingId;
      }

      // Reaching this line means all three children exist. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new FragmentQuickplayGamesBinding((ConstraintLayout) rootView, recyclerView, gamesLoader, gamesEmptyView);
    }
    // The id left from the failed lookup is resolved to a name. For example, a missing gamesLoader
    // is reported even when gamesEmptyView is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
