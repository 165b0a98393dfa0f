/*
 * Wraps one inflated item_badge row with a ConstraintLayout root. It exposes the badge icon, a
 * lock icon and two text views. inflate, called once per row, inflates the layout and passes the
 * root to bind. bind checks all four children in order and throws, naming the first missing id, if
 * any is absent. Each binding stays tied to the row it was built from.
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
 * View binding for layout item_badge: the root and the child views the code reads.
 */
public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * A separate view from badgeIcon, so both images must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView playedText;

  /**
   * Stores the views directly; validation happens only in bind.
   */
  public ItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeIcon, @NonNull ImageView lockIcon, @NonNull TextView nameText, @NonNull TextView playedText) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.lockIcon = lockIcon;
    this.nameText = nameText;
    this.playedText = playedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A list row is usually inflated with its container as parent and attach set to false, so the
    // container sizes the row while keeping control of when it is added.
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Each lookup that returns null exits this block with id naming that view, and the constructor
    // call is skipped.
    missingId: {
      id = R.id.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.playedText;
      TextView playedText = ViewBindings.findChildViewById(rootView, id);
      if (playedText == null) {
        break missingId;
      }

      // All four children were found at this point. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemBadgeBinding((ConstraintLayout) rootView, badgeIcon, lockIcon, nameText, playedText);
    }
    // For example, a missing nameText is reported by its resource name, and playedText is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
