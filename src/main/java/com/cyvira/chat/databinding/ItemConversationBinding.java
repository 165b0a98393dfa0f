/*
 * Binds the conversation row layout: a profile picture, title, message, time, unread count and
 * lock icon. inflate builds the row and passes it to bind, which looks up the six views in that
 * order. bind builds the binding only if all six are found; otherwise it throws, naming the first
 * absent id.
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
 * View references of item_conversation.xml, in the style of the generated view bindings.
 */
public final class ItemConversationBinding implements ViewBinding {
  /**
   * This is the root view that bind received, and getRoot returns it unchanged.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgProfilePic;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUnreadCount;

  @NonNull
  public final ImageView imageViewLock;

  private ItemConversationBinding(@NonNull View mRootView, @NonNull ImageView imgProfilePic, @NonNull TextView txtTitle, @NonNull TextView txtMessage, @NonNull TextView txtTime, @NonNull TextView txtUnreadCount, @NonNull ImageView imageViewLock) {
    this.mRootView = mRootView;
    this.imgProfilePic = imgProfilePic;
    this.txtTitle = txtTitle;
    this.txtMessage = txtMessage;
    this.txtTime = txtTime;
    this.txtUnreadCount = txtUnreadCount;
    this.imageViewLock = imageViewLock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from that parent without adding the root to it. Adding happens only through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ItemConversationBinding bind(@NonNull View bindRoot) {
    int id;
    // In this labeled block, a break jumps past the return to the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.img_profile_pic;
      ImageView imgProfilePic = ViewBindings.findChildViewById(bindRoot, id);
      if (imgProfilePic == null) {
        break missingId;
      }
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(bindRoot, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(bindRoot, id);
      if (txtMessage == null) {
        break missingId;
      }
      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(bindRoot, id);
      if (txtTime == null) {
        break missingId;
      }
      id = R.id.txt_unread_count;
      TextView txtUnreadCount = ViewBindings.findChildViewById(bindRoot, id);
      if (txtUnreadCount == null) {
        break missingId;
      }
      id = R.id.image_view_lock;
      ImageView imageViewLock = ViewBindings.findChildViewById(bindRoot, id);
      if (imageViewLock == null) {
        break missingId;
      }
      return new ItemConversationBinding((View) bindRoot, imgProfilePic, txtTitle, txtMessage, txtTime, txtUnreadCount, imageViewLock);
    }
    // For example, if txt_time is missing, img_profile_pic, txt_title and txt_message are found
    // and id is R.id.txt_time. The exception message then ends with that id's resource name.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
