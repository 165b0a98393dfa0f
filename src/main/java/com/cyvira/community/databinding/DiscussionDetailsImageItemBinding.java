/*
 * Turns an inflated image-post layout into one object whose fields are its eight required child
 * views plus the root. Callers inflate through either inflate overload or bind a view they already
 * have, and every path runs the same lookups in bind. Lookups run in a fixed order and stop at the
 * first miss, so at most one missing id is ever reported. After construction the fields are final
 * and never looked up again, so holders such as list rows can reuse one binding per view.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of an image discussion post on the discussion details screen.
 */
public final class DiscussionDetailsImageItemBinding implements ViewBinding {
  /**
   * The same view handed to bind, narrowed by a cast; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewDiscussionThumbnail;

  @NonNull
  public final ImageView imgCreatorImage;

  @NonNull
  public final LinearLayout reactionImagesContainer;

  @NonNull
  public final NostraTextView textViewDiscussionDescription;

  @NonNull
  public final NostraTextView tvDiscussionTitle;

  @NonNull
  public final NostraTextView tvTimeStamp;

  @NonNull
  public final NostraTextView tvUserName;

  @NonNull
  public final NostraTextView txtReactionCount;

  /**
   * Stores references only; it checks nothing, so bind is the path that guarantees every argument
   * was actually found.
   */
  public DiscussionDetailsImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewDiscussionThumbnail, @NonNull ImageView imgCreatorImage, @NonNull LinearLayout reactionImagesContainer, @NonNull NostraTextView textViewDiscussionDescription, @NonNull NostraTextView tvDiscussionTitle, @NonNull NostraTextView tvTimeStamp, @NonNull NostraTextView tvUserName, @NonNull NostraTextView txtReactionCount) {
    this.rootView = rootView;
    this.imageViewDiscussionThumbnail = imageViewDiscussionThumbnail;
    this.imgCreatorImage = imgCreatorImage;
    this.reactionImagesContainer = reactionImagesContainer;
    this.textViewDiscussionDescription = textViewDiscussionDescription;
    this.tvDiscussionTitle = tvDiscussionTitle;
    this.tvTimeStamp = tvTimeStamp;
    this.tvUserName = tvUserName;
    this.txtReactionCount = txtReactionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionDetailsImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionDetailsImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps inflate returning the layout root, which bind needs; attaching is done
    // separately below so the parent can still supply LayoutParams.
    View root = inflater.inflate(com.cyvira.community.R.layout.discussion_details_image_item, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionDetailsImageItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Each step records the id before searching for it, so on a break the shared id names exactly
    // the view that failed.
    missingId: {
      id = com.cyvira.community.R.id.imageViewDiscussionThumbnail;
      ImageView imageViewDiscussionThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDiscussionThumbnail == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgCreatorImage;
      ImageView imgCreatorImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatorImage == null) {
        break missingId;
      }
      // The reaction container is required like the text views; a layout without it cannot be
      // bound at all.
      id = com.cyvira.community.R.id.reactionImagesContainer;
      LinearLayout reactionImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionImagesContainer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.textViewDiscussionDescription;
      NostraTextView textViewDiscussionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscussionDescription == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.tvDiscussionTitle;
      NostraTextView tvDiscussionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionTitle == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.tvTimeStamp;
      NostraTextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.tvUserName;
      NostraTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtReactionCount;
      NostraTextView txtReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReactionCount == null) {
        break missingId;
      }
      // Every lookup succeeded, so the constructor receives no null. The cast requires the root to
      // be a ConstraintLayout.
      return new DiscussionDetailsImageItemBinding((ConstraintLayout) rootView, imageViewDiscussionThumbnail, imgCreatorImage, reactionImagesContainer, textViewDiscussionDescription, tvDiscussionTitle, tvTimeStamp, tvUserName, txtReactionCount);
    }
    // Only one missing view is named even if several are absent. For example, with both
    // tvTimeStamp and txtReactionCount absent, tvTimeStamp is reported because it is checked
    // first.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
