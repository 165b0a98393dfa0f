/*
 * Binds layout_quickplay_section_listing, a screen with an action control, a back image, a title,
 * a RecyclerView for the games, and three state views for loading, error and empty. The binding
 * only exposes these views; choosing which state view is visible is left to the code holding the
 * binding. Construction goes through inflate into bind, or through bind alone on an existing root.
 * bind checks all seven ids in declaration order and throws on the first one that is absent.
 */
package com.cyvira.userprofilev2.databinding;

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
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout layout_quickplay_section_listing: the root and the child views the code reads.
 */
public final class LayoutQuickplaySectionListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View actionButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerViewGamesListing;

  /**
   * The loader, error and empty views are plain View fields, so callers toggle them through View
   * methods such as setVisibility without a cast.
   */
  @NonNull
  public final View gamesListingLoader;

  @NonNull
  public final View gamesListingErrorView;

  @NonNull
  public final View gamesListingEmptyView;

  public LayoutQuickplaySectionListingBinding(@NonNull ConstraintLayout rootView, @NonNull View actionButton, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull RecyclerView recyclerViewGamesListing, @NonNull View gamesListingLoader, @NonNull View gamesListingErrorView, @NonNull View gamesListingEmptyView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.recyclerViewGamesListing = recyclerViewGamesListing;
    this.gamesListingLoader = gamesListingLoader;
    this.gamesListingErrorView = gamesListingErrorView;
    this.gamesListingEmptyView = gamesListingEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickplaySectionListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickplaySectionListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same parent that supplies the root's layout params is reused below for addView, so both
    // steps need it when attaching.
    View root = inflater.inflate(R.layout.layout_quickplay_section_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickplaySectionListingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // With seven lookups in sequence, the reported id is the earliest missing one: if
    // gamesListingLoader and gamesListingEmptyView are both absent, the error names
    // gamesListingLoader.
    missingId: {
      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      // findChildViewById returns whatever view has this id, and assigning it to ImageView throws
      // ClassCastException if the layout uses a view that is not an ImageView.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recyclerViewGamesListing;
      RecyclerView recyclerViewGamesListing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGamesListing == null) {
        break missingId;
      }

      id = R.id.gamesListingLoader;
      View gamesListingLoader = ViewBindings.findChildViewById(rootView, id);
      if (gamesListingLoader == null) {
        break missingId;
      }

      id = R.id.gamesListingErrorView;
      View gamesListingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (gamesListingErrorView == null) {
        break missingId;
      }

      id = R.id.gamesListingEmptyView;
      View gamesListingEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (gamesListingEmptyView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share the View type, so
      // two of them swapped would still compile.
      return new LayoutQuickplaySectionListingBinding((ConstraintLayout) rootView, actionButton, backButton, titleText, recyclerViewGamesListing, gamesListingLoader, gamesListingErrorView, gamesListingEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
