/*
 * Binds chat_item_single_video_me, which has six required children: img_sender_dp,
 * video_player_single_video_me (kept only as a plain View), img_media,
 * iv_single_video_center_play_pause_me, message_text and tv_single_video_text_sent_time_me.
 * inflate produces the tree and calls bind. bind checks all six ids in that order and constructs
 * the holder only when every one is present, throwing on the first gap.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of chat_item_single_video_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemSingleVideoMeBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  /**
   * This is typed as View, so bind accepts any view class under this id, and callers must cast
   * before any type-specific call.
   */
  @NonNull
  public final View videoPlayerSingleVideoMe;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final ImageView ivSingleVideoCenterPlayPauseMe;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvSingleVideoTextSentTimeMe;

  /**
   * The arguments follow bind's lookup order, with the root first; getRoot returns that root.
   */
  private ChatItemSingleVideoMeBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull View videoPlayerSingleVideoMe, @NonNull ImageView imgMedia, @NonNull ImageView ivSingleVideoCenterPlayPauseMe, @NonNull TextView messageText, @NonNull TextView tvSingleVideoTextSentTimeMe) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.videoPlayerSingleVideoMe = videoPlayerSingleVideoMe;
    this.imgMedia = imgMedia;
    this.ivSingleVideoCenterPlayPauseMe = ivSingleVideoCenterPlayPauseMe;
    this.messageText = messageText;
    this.tvSingleVideoTextSentTimeMe = tvSingleVideoTextSentTimeMe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemSingleVideoMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSingleVideoMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its layout params come from it, but it is not
    // attached here. The return value is therefore the item root that bind needs.
    View root = inflater.inflate(R.layout.chat_item_single_video_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemSingleVideoMeBinding bind(@NonNull View bindRoot) {
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.video_player_single_video_me;
      // No ClassCastException can arise at this step, since the target type is View; only absence
      // makes it fail.
      View videoPlayerSingleVideoMe = ViewBindings.findChildViewById(bindRoot, id);
      if (videoPlayerSingleVideoMe == null) {
        break missingId;
      }
      id = R.id.img_media;
      ImageView imgMedia = ViewBindings.findChildViewById(bindRoot, id);
      if (imgMedia == null) {
        break missingId;
      }
      // This is the second ImageView after img_media. A layout missing it fails here even if the
      // message text and time are present.
      id = R.id.iv_single_video_center_play_pause_me;
      ImageView ivSingleVideoCenterPlayPauseMe = ViewBindings.findChildViewById(bindRoot, id);
      if (ivSingleVideoCenterPlayPauseMe == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(bindRoot, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.tv_single_video_text_sent_time_me;
      TextView tvSingleVideoTextSentTimeMe = ViewBindings.findChildViewById(bindRoot, id);
      if (tvSingleVideoTextSentTimeMe == null) {
        break missingId;
      }
      return new ChatItemSingleVideoMeBinding((View) bindRoot, imgSenderDp, videoPlayerSingleVideoMe, imgMedia, ivSingleVideoCenterPlayPauseMe, messageText, tvSingleVideoTextSentTimeMe);
    }
    // id here is whichever of the six lookups returned null first, and getResourceName turns it
    // into the full name for the message.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
