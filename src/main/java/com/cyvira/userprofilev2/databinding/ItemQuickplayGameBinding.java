/*
 * Binds the item_quickplay_game layout: a root ConstraintLayout holding the game image, a game
 * icon, and a view-count text with its icon. Either inflate overload creates the views and passes
 * the root to bind, and bind may also be called directly on a root inflated elsewhere. Lookups run
 * in field order and stop at the first absent id. That id becomes an exception carrying its
 * resource name, so a layout edit that drops or renames a view fails at bind time rather than
 * later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout item_quickplay_game: the root and the child views the code reads.
 */
public final class ItemQuickplayGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewQuickPLayGame;

  @NonNull
  public final ImageView imageViewGameIcon;

  @NonNull
  public final TextView textViewVideoViewsCount;

  @NonNull
  public final ImageView imageViewVideoViewsCount;

  public ItemQuickplayGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewQuickPLayGame, @NonNull ImageView imageViewGameIcon, @NonNull TextView textViewVideoViewsCount, @NonNull ImageView imageViewVideoViewsCount) {
    this.rootView = rootView;
    this.imageViewQuickPLayGame = imageViewQuickPLayGame;
    this.imageViewGameIcon = imageViewGameIcon;
    this.textViewVideoViewsCount = textViewVideoViewsCount;
    this.imageViewVideoViewsCount = imageViewVideoViewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickplayGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build the root's layout params, so the layout_
    // attributes on the root element are not applied until a parent assigns params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickplayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quickplay_game, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickplayGameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.imageViewQuickPLayGame;
      ImageView imageViewQuickPLayGame = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuickPLayGame == null) {
        break missingId;
      }

      id = R.id.imageViewGameIcon;
      ImageView imageViewGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameIcon == null) {
        break missingId;
      }

      id = R.id.textViewVideoViewsCount;
      TextView textViewVideoViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoViewsCount == null) {
        break missingId;
      }

      id = R.id.imageViewVideoViewsCount;
      ImageView imageViewVideoViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoViewsCount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemQuickplayGameBinding((ConstraintLayout) rootView, imageViewQuickPLayGame, imageViewGameIcon, textViewVideoViewsCount, imageViewVideoViewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
