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
 * View references of chat_item_single_image_other.xml, in the style of the generated view bindings.
 */
public final class ChatItemSingleImageOtherBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final TextView txtSenderName;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeTextView;

  private ChatItemSingleImageOtherBinding(@NonNull View rootView, @NonNull ImageView imgSenderDp, @NonNull TextView txtSenderName, @NonNull ImageView imgMedia, @NonNull TextView messageText, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.imgSenderDp = imgSenderDp;
    this.txtSenderName = txtSenderName;
    this.imgMedia = imgMedia;
    this.messageText = messageText;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSingleImageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSingleImageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_single_image_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemSingleImageOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.txt_sender_name;
      TextView txtSenderName = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderName == null) {
        break missingId;
      }
      id = R.id.img_media;
      ImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }
      return new ChatItemSingleImageOtherBinding((View) rootView, imgSenderDp, txtSenderName, imgMedia, messageText, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
