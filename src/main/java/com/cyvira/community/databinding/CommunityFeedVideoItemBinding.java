/*
 * Declares the data-binding base for a video post in the feed. It holds the player view inside an
 * aspect-ratio frame, a thumbnail, play and mute icons, error and live-tag texts, a reaction
 * image, and three included bindings for the post header, text and footer. All inflate and bind
 * overloads pass one shared layout id to ViewDataBinding. They use the default DataBindingUtil
 * component unless one is given, and each casts the result to this type.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import com.cyvira.common.presentation.ui.widgets.NostraTextView;

/**
 * Binding base of a video post in the feed: player, thumbnail, controls and the shared header, text and footer.
 */
public abstract class CommunityFeedVideoItemBinding extends ViewDataBinding {
  /**
   * AspectRatioFrameLayout resizes its content to a set aspect ratio, so the video keeps its
   * proportions inside the item.
   */
  @NonNull
  public final AspectRatioFrameLayout videoMediaFrame;

  @NonNull
  public final ImageView ibPlay;

  @NonNull
  public final ImageView muteUnMuteVideo;

  @NonNull
  public final PostFooterBinding postFooterView;

  @NonNull
  public final PostHeaderBinding postHeader;

  @NonNull
  public final PostTextBinding postText;

  @NonNull
  public final NostraTextView tvErrorText;

  /**
   * The PlayerView only renders; playback starts once a player is attached to it.
   */
  @NonNull
  public final PlayerView postVideoPlayerView;

  /**
   * A separate thumbnail view, so an image can be shown in place of the video before or without
   * playback.
   */
  @NonNull
  public final ImageView postVideoThumbnailImageView;

  @NonNull
  public final ImageView reactionImage;

  @NonNull
  public final NostraTextView txtLiveTag;

  /**
   * The 3 passed to super matches the three included bindings: footer, header and text. It must
   * change whenever an included layout is added or removed.
   */
  protected CommunityFeedVideoItemBinding(DataBindingComponent _bindingComponent,
      View _root,
      AspectRatioFrameLayout videoMediaFrame,
      ImageView ibPlay,
      ImageView muteUnMuteVideo,
      PostFooterBinding postFooterView,
      PostHeaderBinding postHeader,
      PostTextBinding postText,
      NostraTextView tvErrorText,
      PlayerView postVideoPlayerView,
      ImageView postVideoThumbnailImageView,
      ImageView reactionImage,
      NostraTextView txtLiveTag) {
    // Included layouts are the only local fields this binding observes.
    super(_bindingComponent, _root, 3);
    this.videoMediaFrame = videoMediaFrame;
    this.ibPlay = ibPlay;
    this.muteUnMuteVideo = muteUnMuteVideo;
    this.postFooterView = postFooterView;
    this.postHeader = postHeader;
    this.postText = postText;
    this.tvErrorText = tvErrorText;
    this.postVideoPlayerView = postVideoPlayerView;
    this.postVideoThumbnailImageView = postVideoThumbnailImageView;
    this.reactionImage = reactionImage;
    this.txtLiveTag = txtLiveTag;
  }

  @NonNull
  public static CommunityFeedVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout id appears in every overload of this class; keep them in step.
    return ViewDataBinding.<CommunityFeedVideoItemBinding>inflateInternal(inflater, 2131558538, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityFeedVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityFeedVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root gets no container layout params.
    return ViewDataBinding.<CommunityFeedVideoItemBinding>inflateInternal(inflater, 2131558538, null, false, component);
  }

  public static CommunityFeedVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityFeedVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the shared layout id from an existing view, and
    // the result is cast to this type.
    return (CommunityFeedVideoItemBinding) bind(component, view, 2131558538);
  }
}
