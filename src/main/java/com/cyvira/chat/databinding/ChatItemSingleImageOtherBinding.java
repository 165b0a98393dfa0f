/*
 * Collects the five required children of chat_item_single_image_other: a sender image, a sender
 * name, a media image, a message text and a time text, none of them nested bindings. inflate
 * creates the tree and delegates to bind. bind fetches the ids in a fixed order and throws with
 * the first missing id's name; otherwise it builds a set of final references and returns them to
 * the caller.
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
 * View references of chat_item_single_image_other.xml, in the style of the generated view bindings.
 */
public final class ChatItemSingleImageOtherBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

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

  /**
   * The constructor is private, so construction happens only in bind, after each reference is
   * known to be non-null.
   */
  private ChatItemSingleImageOtherBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull TextView txtSenderName, @NonNull ImageView imgMedia, @NonNull TextView messageText, @NonNull TextView timeTextView) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.txtSenderName = txtSenderName;
    this.imgMedia = imgMedia;
    this.messageText = messageText;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemSingleImageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSingleImageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_single_image_other, parent, false);
    // A non-null parent is needed whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemSingleImageOtherBinding bind(@NonNull View bindRoot) {
    int id;
    // For example, if txt_sender_name and message_text are both missing, the block breaks at the
    // second lookup and the exception names txt_sender_name; message_text is never searched.
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.txt_sender_name;
      TextView txtSenderName = ViewBindings.findChildViewById(bindRoot, id);
      if (txtSenderName == null) {
        break missingId;
      }
      id = R.id.img_media;
      ImageView imgMedia = ViewBindings.findChildViewById(bindRoot, id);
      if (imgMedia == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(bindRoot, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(bindRoot, id);
      if (timeTextView == null) {
        break missingId;
      }
      return new ChatItemSingleImageOtherBinding((View) bindRoot, imgSenderDp, txtSenderName, imgMedia, messageText, timeTextView);
    }
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
