/*
 * Inflates or wraps the item_ratings_reviews layout and exposes its ConstraintLayout root, two
 * text views, a RecyclerView and five nested LayoutRatingPercentageBinding objects, fiveStar
 * through oneStar. bind finds each nested layout's root view by id and wraps it with that class's
 * own bind, so the nested bindings point into this same view tree. The outer instance is built
 * only after every lookup and every nested bind has returned.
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
 * View binding for layout item_ratings_reviews: the root and the child views the code reads.
 */
public final class ItemRatingsReviewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView aggregateRating;

  /**
   * Wraps the subtree found under R.id.fiveStar; the other four star fields follow the same
   * pattern with their own ids.
   */
  @NonNull
  public final LayoutRatingPercentageBinding fiveStar;

  @NonNull
  public final LayoutRatingPercentageBinding fourStar;

  @NonNull
  public final LayoutRatingPercentageBinding threeStar;

  @NonNull
  public final LayoutRatingPercentageBinding twoStar;

  @NonNull
  public final LayoutRatingPercentageBinding oneStar;

  @NonNull
  public final RecyclerView reviews;

  public ItemRatingsReviewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading, @NonNull TextView aggregateRating, @NonNull LayoutRatingPercentageBinding fiveStar, @NonNull LayoutRatingPercentageBinding fourStar, @NonNull LayoutRatingPercentageBinding threeStar, @NonNull LayoutRatingPercentageBinding twoStar, @NonNull LayoutRatingPercentageBinding oneStar, @NonNull RecyclerView reviews) {
    this.rootView = rootView;
    this.heading = heading;
    this.aggregateRating = aggregateRating;
    this.fiveStar = fiveStar;
    this.fourStar = fourStar;
    this.threeStar = threeStar;
    this.twoStar = twoStar;
    this.oneStar = oneStar;
    this.reviews = reviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingsReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root itself; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.item_ratings_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingsReviewsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.aggregateRating;
      TextView aggregateRating = ViewBindings.findChildViewById(rootView, id);
      if (aggregateRating == null) {
        break missingId;
      }

      id = R.id.fiveStar;
      // Looked up as a plain View because it is only the root of a nested layout, which the next
      // step hands to the nested bind.
      View fiveStar_ = ViewBindings.findChildViewById(rootView, id);
      if (fiveStar_ == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null. Anything it throws is
      // not caught here and passes straight to the caller, outside the missingId path.
      LayoutRatingPercentageBinding fiveStar = LayoutRatingPercentageBinding.bind(fiveStar_);

      id = R.id.fourStar;
      View fourStar_ = ViewBindings.findChildViewById(rootView, id);
      if (fourStar_ == null) {
        break missingId;
      }
      LayoutRatingPercentageBinding fourStar = LayoutRatingPercentageBinding.bind(fourStar_);

      id = R.id.threeStar;
      View threeStar_ = ViewBindings.findChildViewById(rootView, id);
      if (threeStar_ == null) {
        break missingId;
      }
      LayoutRatingPercentageBinding threeStar = LayoutRatingPercentageBinding.bind(threeStar_);

      id = R.id.twoStar;
      View twoStar_ = ViewBindings.findChildViewById(rootView, id);
      if (twoStar_ == null) {
        break missingId;
      }
      LayoutRatingPercentageBinding twoStar = LayoutRatingPercentageBinding.bind(twoStar_);

      id = R.id.oneStar;
      View oneStar_ = ViewBindings.findChildViewById(rootView, id);
      if (oneStar_ == null) {
        break missingId;
      }
      LayoutRatingPercentageBinding oneStar = LayoutRatingPercentageBinding.bind(oneStar_);

      // Searched last, so a missing reviews list is reported only when all earlier views and
      // nested binds succeeded.
      id = R.id.reviews;
      RecyclerView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      return new ItemRatingsReviewsBinding((ConstraintLayout) rootView, heading, aggregateRating, fiveStar, fourStar, threeStar, twoStar, oneStar, reviews);
    }
    // Here id is the last one assigned before the break, such as R.id.threeStar when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
