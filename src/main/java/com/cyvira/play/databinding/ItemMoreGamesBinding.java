/*
 * Builds or wraps the item_more_games layout and exposes its ConstraintLayout root, a heading, two
 * image views and a RecyclerView as typed final fields. All construction goes through bind, which
 * checks that each child exists before any instance is made.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout item_more_games: the root and the child views the code reads.
 */
public final class ItemMoreGamesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView ivStudioLogo;

  @NonNull
  public final ImageView ivStudioBg;

  /**
   * Only a reference to the list view; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView gamesList;

  public ItemMoreGamesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading, @NonNull ImageView ivStudioLogo, @NonNull ImageView ivStudioBg, @NonNull RecyclerView gamesList) {
    this.rootView = rootView;
    this.heading = heading;
    this.ivStudioLogo = ivStudioLogo;
    this.ivStudioBg = ivStudioBg;
    this.gamesList = gamesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_games, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreGamesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below with
    // id still set. Reaching the return means all four children were found.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.ivStudioLogo;
      ImageView ivStudioLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStudioLogo == null) {
        break missingId;
      }

      id = R.id.ivStudioBg;
      ImageView ivStudioBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudioBg == null) {
        break missingId;
      }

      id = R.id.gamesList;
      RecyclerView gamesList = ViewBindings.findChildViewById(rootView, id);
      if (gamesList == null) {
        break missingId;
      }

      return new ItemMoreGamesBinding((ConstraintLayout) rootView, heading, ivStudioLogo, ivStudioBg, gamesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If gamesList alone is missing, id is R.id.gamesList and the message ends with that id's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
