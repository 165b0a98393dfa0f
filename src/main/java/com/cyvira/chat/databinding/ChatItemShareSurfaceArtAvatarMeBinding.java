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
  private final View rootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final SharePostSurfaceArtAvatarBinding surfaceArtAvatar;

  @NonNull
  public final TextView messageTime;

  private ChatItemShareSurfaceArtAvatarMeBinding(@NonNull View rootView, @NonNull ImageView imgSenderDp, @NonNull SharePostSurfaceArtAvatarBinding surfaceArtAvatar, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.imgSenderDp = imgSenderDp;
    this.surfaceArtAvatar = surfaceArtAvatar;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemShareSurfaceArtAvatarMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemShareSurfaceArtAvatarMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
  public static ChatItemShareSurfaceArtAvatarMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.surface_art_avatar;
      View surfaceArtAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceArtAvatarView == null) {
        break missingId;
      }
      SharePostSurfaceArtAvatarBinding surfaceArtAvatar = SharePostSurfaceArtAvatarBinding.bind(surfaceArtAvatarView);
      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }
      return new ChatItemShareSurfaceArtAvatarMeBinding((View) rootView, imgSenderDp, surfaceArtAvatar, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
