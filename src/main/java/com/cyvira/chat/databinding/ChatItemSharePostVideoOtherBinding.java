/*
 * Wraps chat_item_share_post_video_other and exposes its sender image, sender name, a nested
 * SharePostMediaBinding and the message time text. inflate produces the root from the layout and
 * hands it to bind. bind fetches the four views in declaration order and either returns a complete
 * holder or throws, so callers never see a partly filled instance.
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
 * View references of chat_item_share_post_video_other.xml, in the style of the generated view bindings.
 */
public final class ChatItemSharePostVideoOtherBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final TextView txtSenderName;

  /**
   * This is built from the view with id share_post_media, so the media section's inner views are
   * reached through this binding, not through further searches on the root.
   */
  @NonNull
  public final SharePostMediaBinding sharePostMedia;

  @NonNull
  public final TextView txtMessageTime;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private ChatItemSharePostVideoOtherBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull TextView txtSenderName, @NonNull SharePostMediaBinding sharePostMedia, @NonNull TextView txtMessageTime) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.txtSenderName = txtSenderName;
    this.sharePostMedia = sharePostMedia;
    this.txtMessageTime = txtMessageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemSharePostVideoOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSharePostVideoOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because a parent is given, the inflater reads the root's layout_ attributes against that
    // parent's LayoutParams type. Attach stays false so that this method alone decides whether
    // addView happens.
    View root = inflater.inflate(R.layout.chat_item_share_post_video_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemSharePostVideoOtherBinding bind(@NonNull View bindRoot) {
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      // If the view found under this id is not an ImageView, the assignment throws
      // ClassCastException instead of the missing-view exception below.
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.txt_sender_name;
      TextView txtSenderName = ViewBindings.findChildViewById(bindRoot, id);
      if (txtSenderName == null) {
        break missingId;
      }
      id = R.id.share_post_media;
      View sharePostMediaView = ViewBindings.findChildViewById(bindRoot, id);
      if (sharePostMediaView == null) {
        break missingId;
      }
      SharePostMediaBinding sharePostMedia = SharePostMediaBinding.bind(sharePostMediaView);
      id = R.id.txt_message_time;
      TextView txtMessageTime = ViewBindings.findChildViewById(bindRoot, id);
      if (txtMessageTime == null) {
        break missingId;
      }
      return new ChatItemSharePostVideoOtherBinding((View) bindRoot, imgSenderDp, txtSenderName, sharePostMedia, txtMessageTime);
    }
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
