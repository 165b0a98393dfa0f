/*
 * Wraps the inflated full-screen video layout. It exposes the player, its aspect-ratio frame, the
 * play/pause icon, two text views, alphaView and the nested post-data binding as final fields.
 * Both inflate methods end in bind, and callers may also pass an existing root to bind directly.
 * bind looks up every required child by id in a fixed order and builds the binding only when all
 * are present; otherwise it throws and names the first id it could not find.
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
 * View binding of the full-screen video screen: the player, its status and the post overlay.
 */
public final class ActivityVideoFullScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View alphaView;

  @NonNull
  public final AspectRatioFrameLayout aspectRatioLayout;

  @NonNull
  public final ImageView playPauseIcon;

  @NonNull
  public final FullscreenPostDataBinding postData;

  @NonNull
  public final PlayerView postVideoPlayerView;

  @NonNull
  public final NostraTextView statusText;

  @NonNull
  public final NostraTextView txtLiveTag;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure none is null
   * before calling this.
   */
  public ActivityVideoFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View alphaView, @NonNull AspectRatioFrameLayout aspectRatioLayout, @NonNull ImageView playPauseIcon, @NonNull FullscreenPostDataBinding postData, @NonNull PlayerView postVideoPlayerView, @NonNull NostraTextView statusText, @NonNull NostraTextView txtLiveTag) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.aspectRatioLayout = aspectRatioLayout;
    this.playPauseIcon = playPauseIcon;
    this.postData = postData;
    this.postVideoPlayerView = postVideoPlayerView;
    this.statusText = statusText;
    this.txtLiveTag = txtLiveTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params that
    // suit parent, and leaves the attach decision to the next step.
    View root = inflater.inflate(com.cyvira.community.R.layout.activity_video_full_screen, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFullScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    // Each lookup sets id before it searches and breaks out of this block on a miss, so id names
    // the view that failed. If alphaView and aspectRatioLayout are found but playPauseIcon is not,
    // id ends as R.id.playPauseIcon and the four later lookups never run.
    missingId: {
      id = com.cyvira.community.R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.aspectRatioLayout;
      AspectRatioFrameLayout aspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioLayout == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.playPauseIcon;
      ImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIcon == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.postData;
      View postDataView = ViewBindings.findChildViewById(rootView, id);
      if (postDataView == null) {
        break missingId;
      }
      // The included post-data root is found as a plain View and turned into its own binding here,
      // before the player lookup, so this nested bind runs even when postVideoPlayerView later
      // turns out to be missing.
      FullscreenPostDataBinding postDataBinding = FullscreenPostDataBinding.bind(postDataView);
      id = com.cyvira.community.R.id.postVideoPlayerView;
      PlayerView postVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (postVideoPlayerView == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.statusText;
      NostraTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.txtLiveTag;
      NostraTextView txtLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTag == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout; any other root fails this cast even when every child
      // is present.
      return new ActivityVideoFullScreenBinding((ConstraintLayout) rootView, alphaView, aspectRatioLayout, playPauseIcon, postDataBinding, postVideoPlayerView, statusText, txtLiveTag);
    }
    // Reached only through a break, so the message gives the resource name of the missing id
    // rather than a bare number.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
