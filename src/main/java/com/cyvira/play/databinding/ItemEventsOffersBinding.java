/*
 * Binds the events-and-offers item layout, which pairs a title text with a nested list. inflate
 * builds the tree and calls bind. bind resolves tvTitle and then rvEventsOffers by id, returning
 * both with the ConstraintLayout root or throwing an exception naming the first id not found.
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
 * View binding for layout item_events_offers: the root and the child views the code reads.
 */
public final class ItemEventsOffersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * A RecyclerView inside a list item; the binding finds it but sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvEventsOffers;

  public ItemEventsOffersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvEventsOffers) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvEventsOffers = rvEventsOffers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventsOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventsOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_events_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventsOffersBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // If tvTitle is missing, the block ends before rvEventsOffers is looked up, so only the first
    // absence is ever reported.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvEventsOffers;
      RecyclerView rvEventsOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvEventsOffers == null) {
        break missingId;
      }

      return new ItemEventsOffersBinding((ConstraintLayout) rootView, tvTitle, rvEventsOffers);
    }
    // The NullPointerException carries the full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
