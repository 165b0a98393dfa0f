/*
 * Wraps the media part of a discussion post, giving typed access to its thumbnail, play icon,
 * title and description. Inflating and binding share one path: inflate produces the layout root
 * and bind resolves four required children under it. bind throws a NullPointerException naming the
 * first child it cannot find.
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
 * View binding of the media part of a discussion post: thumbnail, play icon, title and description.
 */
public final class DiscussionPostMediaBinding implements ViewBinding {
  /**
   * The root as given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPlayIcon;

  @NonNull
  public final ImageView imageViewThumbnail;

  @NonNull
  public final NostraTextView textViewDescription;

  @NonNull
  public final NostraTextView textViewTitle;

  public DiscussionPostMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewPlayIcon, @NonNull ImageView imageViewThumbnail, @NonNull NostraTextView textViewDescription, @NonNull NostraTextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewPlayIcon = imageViewPlayIcon;
    this.imageViewThumbnail = imageViewThumbnail;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionPostMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets an unattached root with no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionPostMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.cyvira.community.R.layout.discussion_post_media, parent, false);
    // Inflates detached so the layout root, not the parent, reaches bind.
    if (attachToParent) {
      // attachToParent true with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionPostMediaBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Checked in the order play icon, thumbnail, description, title; a break leaves id at the
    // first miss.
    missingId: {
      id = com.cyvira.community.R.id.imageViewPlayIcon;
      ImageView imageViewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayIcon == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imageViewThumbnail;
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.textViewDescription;
      NostraTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.textViewTitle;
      NostraTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }
      // Reached only when all four views exist. The root must be a ConstraintLayout or the cast
      // throws.
      return new DiscussionPostMediaBinding((ConstraintLayout) rootView, imageViewPlayIcon, imageViewThumbnail, textViewDescription, textViewTitle);
    }
    // For example, a layout missing only textViewTitle gets past three lookups and reports
    // textViewTitle here.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
