/*
 * Holds references into chat_item_share_surface_art_post_me: a sender image, a nested
 * SharePostSurfaceArtImageBinding and a message time text. inflate reads the layout and passes the
 * result to bind, which is the only place an instance is made. bind resolves the ids one at a time
 * and, if any is missing, reports that id instead of returning.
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
 * View references of chat_item_share_surface_art_post_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemShareSurfaceArtPostMeBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  /**
   * This is the nested binding over the surface_art_image child, and that child's inner views are
   * reached through it.
   */
  @NonNull
  public final SharePostSurfaceArtImageBinding surfaceArtImage;

  @NonNull
  public final TextView messageTime;

  private ChatItemShareSurfaceArtPostMeBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull SharePostSurfaceArtImageBinding surfaceArtImage, @NonNull TextView messageTime) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.surfaceArtImage = surfaceArtImage;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemShareSurfaceArtPostMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemShareSurfaceArtPostMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id fixes which XML tree is built; bind then expects img_sender_dp,
    // surface_art_image and message_time somewhere below its root.
    View root = inflater.inflate(R.layout.chat_item_share_surface_art_post_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemShareSurfaceArtPostMeBinding bind(@NonNull View bindRoot) {
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      // The lookup order is img_sender_dp, surface_art_image, message_time; if two views are
      // absent, only the earlier one is reported.
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.surface_art_image;
      View surfaceArtImageView = ViewBindings.findChildViewById(bindRoot, id);
      if (surfaceArtImageView == null) {
        break missingId;
      }
      SharePostSurfaceArtImageBinding surfaceArtImage = SharePostSurfaceArtImageBinding.bind(surfaceArtImageView);
      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(bindRoot, id);
      if (messageTime == null) {
        break missingId;
      }
      return new ChatItemShareSurfaceArtPostMeBinding((View) bindRoot, imgSenderDp, surfaceArtImage, messageTime);
    }
    // The message is the fixed prefix followed by the full resource name, of the form
    // package:id/message_time when message_time was the view not found.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
