/*
 * Wraps one post card of the promotion row, exposing its thumbnail and title views. inflate
 * produces the layout root and delegates to bind, which requires both views. bind throws with the
 * resource name of the first view it cannot find.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of a post card inside the discussion promotion row.
 */
public final class DiscussionPromotionMediaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final NostraTextView textViewTitle;

  public DiscussionPromotionMediaItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewThumbnail, @NonNull NostraTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewThumbnail = imageViewThumbnail;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionPromotionMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and its layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionPromotionMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind always receives the layout root; the parent only informs
    // LayoutParams.
    View root = inflater.inflate(com.cyvira.community.R.layout.discussion_promotion_media_item, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionPromotionMediaItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Thumbnail is checked first; if it is missing, title is never looked up.
    missingId: {
      id = com.cyvira.community.R.id.imageViewThumbnail;
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.textViewTitle;
      NostraTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }
      // Both views were found. The cast requires a ConstraintLayout root.
      return new DiscussionPromotionMediaItemBinding((ConstraintLayout) rootView, imageViewThumbnail, textViewTitle);
    }
    // For example, with only textViewTitle absent, id was last set to that id, so the message
    // names textViewTitle.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
