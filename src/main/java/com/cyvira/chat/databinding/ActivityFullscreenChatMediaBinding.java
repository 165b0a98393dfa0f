/*
 * Holds typed references to the fullscreen media screen's views: a pager, a video player area with
 * its controls and a status line, plus a nested binding for an included metadata layout. Callers
 * inflate through either overload or pass an existing view to bind(), which looks up every id in
 * turn and builds the object only when all are present. The nested metaData binding is created
 * from its own container view only after every other lookup has succeeded.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cyvira.chat.R;

/**
 * View references of activity_fullscreen_chat_media.xml, in the style of the generated view bindings.
 */
public final class ActivityFullscreenChatMediaBinding implements ViewBinding {
  /**
   * The top view passed to bind(); getRoot() returns it.
   */
  @NonNull
  private final View mRootView;

  /**
   * A separate view found under the id root_view below the top view, so it is not the object
   * getRoot() returns.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AspectRatioFrameLayout videoPlayerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView volumeIcon;

  /**
   * A binding object for the included layout rather than a raw view; reach the included children
   * through its fields.
   */
  @NonNull
  public final FullscreenChatMediaDataBinding metaData;

  /**
   * Private: instances come only from bind(), which guarantees every argument was found.
   */
  private ActivityFullscreenChatMediaBinding(@NonNull View mRootView, @NonNull View rootView, @NonNull ViewPager2 viewPager, @NonNull AspectRatioFrameLayout videoPlayerContainer, @NonNull PlayerView playerView, @NonNull ImageView playPauseButton, @NonNull TextView statusText, @NonNull ImageView volumeIcon, @NonNull FullscreenChatMediaDataBinding metaData) {
    this.mRootView = mRootView;
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.videoPlayerContainer = videoPlayerContainer;
    this.playerView = playerView;
    this.playPauseButton = playPauseButton;
    this.statusText = statusText;
    this.volumeIcon = volumeIcon;
    this.metaData = metaData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ActivityFullscreenChatMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenChatMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind() always receives the layout's own
    // top view.
    View root = inflater.inflate(R.layout.activity_fullscreen_chat_media, parent, false);
    // With attachToParent true the parent must not be null, as addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityFullscreenChatMediaBinding bind(@NonNull View bindRoot) {
    int id;
    missingId: {
      // The first lookup; each id is stored in id before searching so the error path can name
      // whichever one failed.
      id = R.id.root_view;
      View rootView = ViewBindings.findChildViewById(bindRoot, id);
      if (rootView == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(bindRoot, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.video_player_container;
      AspectRatioFrameLayout videoPlayerContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(bindRoot, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(bindRoot, id);
      if (playPauseButton == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(bindRoot, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.volume_icon;
      ImageView volumeIcon = ViewBindings.findChildViewById(bindRoot, id);
      if (volumeIcon == null) {
        break missingId;
      }
      // The include's top view is looked up as a plain View and then handed to the nested
      // binding's bind().
      id = R.id.meta_data;
      View metaDataView = ViewBindings.findChildViewById(bindRoot, id);
      if (metaDataView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this call and is not turned
      // into the missingId message below.
      FullscreenChatMediaDataBinding metaData = FullscreenChatMediaDataBinding.bind(metaDataView);
      return new ActivityFullscreenChatMediaBinding((View) bindRoot, rootView, viewPager, videoPlayerContainer, playerView, playPauseButton, statusText, volumeIcon, metaData);
    }
    // Converts the numeric id into its resource name for the message, e.g. a missing view_pager is
    // reported by its ":id/view_pager" name.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
