/*
 * Keeps the views of chat_item_share_surface_art_avatar_me reachable as fields: a sender image, a
 * nested SharePostSurfaceArtAvatarBinding and a message time text. Creation always goes through
 * bind, either directly or after inflate. bind checks the three ids in sequence and builds the
 * object once all are found; after that the references are final.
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
 * View references of chat_item_share_surface_art_avatar_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemShareSurfaceArtAvatarMeBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  /**
   * This is bound from the child with id surface_art_avatar. Its type is the nested binding, so
   * inner views are one field access further down.
   */
  @NonNull
  public final SharePostSurfaceArtAvatarBinding surfaceArtAvatar;

  @NonNull
  public final TextView messageTime;

  private ChatItemShareSurfaceArtAvatarMeBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull SharePostSurfaceArtAvatarBinding surfaceArtAvatar, @NonNull TextView messageTime) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.surfaceArtAvatar = surfaceArtAvatar;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemShareSurfaceArtAvatarMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemShareSurfaceArtAvatarMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the return value as the inflated root. With true the inflater would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.chat_item_share_surface_art_avatar_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemShareSurfaceArtAvatarMeBinding bind(@NonNull View bindRoot) {
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.surface_art_avatar;
      View surfaceArtAvatarView = ViewBindings.findChildViewById(bindRoot, id);
      if (surfaceArtAvatarView == null) {
        break missingId;
      }
      // This is reached only after a non-null view was found, so the nested bind never receives
      // null from this method.
      SharePostSurfaceArtAvatarBinding surfaceArtAvatar = SharePostSurfaceArtAvatarBinding.bind(surfaceArtAvatarView);
      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(bindRoot, id);
      if (messageTime == null) {
        break missingId;
      }
      return new ChatItemShareSurfaceArtAvatarMeBinding((View) bindRoot, imgSenderDp, surfaceArtAvatar, messageTime);
    }
    // For example, if img_sender_dp exists but surface_art_avatar does not, id still holds
    // R.id.surface_art_avatar here, and that name ends up in the message.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
