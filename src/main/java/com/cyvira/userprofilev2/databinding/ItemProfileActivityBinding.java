/*
 * Wraps one inflated item_profile_activity entry with a ConstraintLayout root. It exposes an
 * activity icon, headline and time text, post and comment text views, a banner image and a sticker
 * image. inflate builds the tree and passes its root to bind. bind looks up all eight children in
 * a fixed order and throws, naming the first missing id. Every child is required, so a layout
 * variant that omits, for example, the sticker or banner cannot be bound, even if a given entry
 * would leave those views empty.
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
 * View binding for layout item_profile_activity: the root and the child views the code reads.
 */
public final class ItemProfileActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivityIcon;

  @NonNull
  public final TextView tvActivityHeadlineText;

  @NonNull
  public final TextView tvActivityTimeText;

  @NonNull
  public final TextView textViewPostDescription;

  @NonNull
  public final TextView textViewCommentOwner;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView textViewComment;

  @NonNull
  public final ImageView imageViewSticker;

  /**
   * Assigns all eight views without checks. bind is the only path shown that guarantees each one
   * is non-null.
   */
  public ItemProfileActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivActivityIcon, @NonNull TextView tvActivityHeadlineText, @NonNull TextView tvActivityTimeText, @NonNull TextView textViewPostDescription, @NonNull TextView textViewCommentOwner, @NonNull ImageView imageViewBanner, @NonNull TextView textViewComment, @NonNull ImageView imageViewSticker) {
    this.rootView = rootView;
    this.ivActivityIcon = ivActivityIcon;
    this.tvActivityHeadlineText = tvActivityHeadlineText;
    this.tvActivityTimeText = tvActivityTimeText;
    this.textViewPostDescription = textViewPostDescription;
    this.textViewCommentOwner = textViewCommentOwner;
    this.imageViewBanner = imageViewBanner;
    this.textViewComment = textViewComment;
    this.imageViewSticker = imageViewSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, so bind receives the item's own root
    // whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.item_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileActivityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Lookups run in field order. The first null result leaves this block, and the views after it
    // are never searched.
    missingId: {
      id = R.id.ivActivityIcon;
      ImageView ivActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityIcon == null) {
        break missingId;
      }

      id = R.id.tvActivityHeadlineText;
      TextView tvActivityHeadlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityHeadlineText == null) {
        break missingId;
      }

      id = R.id.tvActivityTimeText;
      TextView tvActivityTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTimeText == null) {
        break missingId;
      }

      id = R.id.textViewPostDescription;
      TextView textViewPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostDescription == null) {
        break missingId;
      }

      id = R.id.textViewCommentOwner;
      TextView textViewCommentOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentOwner == null) {
        break missingId;
      }

      // The banner must be an ImageView. A view of another class with this id throws
      // ClassCastException at this assignment instead of being reported as missing.
      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.textViewComment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      // This is the last lookup, so a missing sticker is reported only after the seven earlier
      // views were all found.
      id = R.id.imageViewSticker;
      ImageView imageViewSticker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSticker == null) {
        break missingId;
      }

      // Reaching the constructor means every child exists. The cast additionally requires the item
      // root to be a ConstraintLayout.
      return new ItemProfileActivityBinding((ConstraintLayout) rootView, ivActivityIcon, tvActivityHeadlineText, tvActivityTimeText, textViewPostDescription, textViewCommentOwner, imageViewBanner, textViewComment, imageViewSticker);
    }
    // For example, if textViewCommentOwner and textViewComment are both absent, the message names
    // textViewCommentOwner, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
