/*
 * Holds the views of a video discussion post, including a media3 PlayerView, its
 * AspectRatioFrameLayout container and a thumbnail image. Each inflate overload inflates the
 * layout and passes its root to bind. bind resolves twelve required children in a fixed order and
 * throws, naming the first one absent. The binding only stores references; attaching a player,
 * sizing the container or toggling the thumbnail is left to whoever holds it.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * View binding of a video discussion post on the discussion details screen.
 */
public final class DiscussionDetailsVideoItemBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreatorImage;

  @NonNull
  public final ImageView imgPlayIcon;

  @NonNull
  public final ImageView imgVolume;

  /**
   * Typed as media3's AspectRatioFrameLayout, so a layout using a plain FrameLayout under this id
   * fails the assignment in bind.
   */
  @NonNull
  public final AspectRatioFrameLayout postVideoContainer;

  /**
   * Only the view is held; no player is created or attached here.
   */
  @NonNull
  public final PlayerView postVideoPlayerView;

  @NonNull
  public final ImageView postVideoThumbnailImageView;

  @NonNull
  public final NostraTextView txtCreatorName;

  @NonNull
  public final NostraTextView txtDescription;

  @NonNull
  public final NostraTextView txtLiveTag;

  @NonNull
  public final NostraTextView txtPlayerStatus;

  @NonNull
  public final NostraTextView txtTime;

  @NonNull
  public final NostraTextView txtTitle;

  /**
   * Stores the thirteen references without checks; bind is the path that ensures none is null.
   */
  public DiscussionDetailsVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCreatorImage, @NonNull ImageView imgPlayIcon, @NonNull ImageView imgVolume, @NonNull AspectRatioFrameLayout postVideoContainer, @NonNull PlayerView postVideoPlayerView, @NonNull ImageView postVideoThumbnailImageView, @NonNull NostraTextView txtCreatorName, @NonNull NostraTextView txtDescription, @NonNull NostraTextView txtLiveTag, @NonNull NostraTextView txtPlayerStatus, @NonNull NostraTextView txtTime, @NonNull NostraTextView txtTitle) {
    this.rootView = rootView;
    this.imgCreatorImage = imgCreatorImage;
    this.imgPlayIcon = imgPlayIcon;
    this.imgVolume = imgVolume;
    this.postVideoContainer = postVideoContainer;
    this.postVideoPlayerView = postVideoPlayerView;
    this.postVideoThumbnailImageView = postVideoThumbnailImageView;
    this.txtCreatorName = txtCreatorName;
    this.txtDescription = txtDescription;
    this.txtLiveTag = txtLiveTag;
    this.txtPlayerStatus = txtPlayerStatus;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionDetailsVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes do not become LayoutParams until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionDetailsVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps the return value as the layout root; the parent argument only
    // shapes LayoutParams.
    View root = inflater.inflate(com.cyvira.community.R.layout.discussion_details_video_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionDetailsVideoItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Lookups are ordered image views first, then the video views, then text. A break leaves id at
    // the first view not found.
    missingId: {
      id = com.cyvira.community.R.id.imgCreatorImage;
      ImageView imgCreatorImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCreatorImage == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgPlayIcon;
      ImageView imgPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayIcon == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.imgVolume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }
      // findChildViewById returns the view typed to the declared local, so a view of another class
      // under this id fails here rather than at first use.
      id = com.cyvira.community.R.id.postVideoContainer;
      AspectRatioFrameLayout postVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (postVideoContainer == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.postVideoPlayerView;
      PlayerView postVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (postVideoPlayerView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.postVideoThumbnailImageView;
      ImageView postVideoThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (postVideoThumbnailImageView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtCreatorName;
      NostraTextView txtCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatorName == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtDescription;
      NostraTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtLiveTag;
      NostraTextView txtLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTag == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtPlayerStatus;
      NostraTextView txtPlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerStatus == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtTime;
      NostraTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtTitle;
      NostraTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      // All twelve lookups succeeded. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new DiscussionDetailsVideoItemBinding((ConstraintLayout) rootView, imgCreatorImage, imgPlayIcon, imgVolume, postVideoContainer, postVideoPlayerView, postVideoThumbnailImageView, txtCreatorName, txtDescription, txtLiveTag, txtPlayerStatus, txtTime, txtTitle);
    }
    // Reached only on a null lookup. For example, if txtLiveTag and txtTitle are both absent,
    // txtLiveTag is reported because it comes first.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
