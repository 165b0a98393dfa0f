/*
 * Inflates the item_game_details layout, or wraps a view already inflated from it, and holds typed
 * references to its ConstraintLayout root and seven text views. The inflate overloads only produce
 * a root view and hand it to bind, which resolves every child by id once and builds the instance.
 * The fields never change afterwards, so the binding stays tied to that one view tree.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout item_game_details: the root and the child views the code reads.
 */
public final class ItemGameDetailsBinding implements ViewBinding {
  /**
   * Exactly the view that bind received; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvDeveloperName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvInAppPurchase;

  @NonNull
  public final TextView tvAgeRating;

  public ItemGameDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHeading, @NonNull TextView tvVersion, @NonNull TextView tvLastUpdated, @NonNull TextView tvDeveloperName, @NonNull TextView tvSize, @NonNull TextView tvInAppPurchase, @NonNull TextView tvAgeRating) {
    this.rootView = rootView;
    this.tvHeading = tvHeading;
    this.tvVersion = tvVersion;
    this.tvLastUpdated = tvLastUpdated;
    this.tvDeveloperName = tvDeveloperName;
    this.tvSize = tvSize;
    this.tvInAppPurchase = tvInAppPurchase;
    this.tvAgeRating = tvAgeRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the returned root is not in any
    // view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by hand below, so inflate
    // always returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Each of the seven lookups assigns id before searching. When any lookup returns null, the
    // break leaves id naming that view, and earlier finds are dropped.
    missingId: {
      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvLastUpdated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tvDeveloperName;
      TextView tvDeveloperName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvInAppPurchase;
      TextView tvInAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvInAppPurchase == null) {
        break missingId;
      }

      id = R.id.tvAgeRating;
      TextView tvAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRating == null) {
        break missingId;
      }

      return new ItemGameDetailsBinding((ConstraintLayout) rootView, tvHeading, tvVersion, tvLastUpdated, tvDeveloperName, tvSize, tvInAppPurchase, tvAgeRating);
    }
    // getResourceName returns the full resource name in package:type/entry form, and it is read
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails here, at bind time, rather than later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
