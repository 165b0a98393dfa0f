/*
 * Binds a chat row holding a sender picture, a sender name, a message text and a time text, each
 * found by id once and kept in a final field. inflate creates the layout and passes its root to
 * bind; bind checks the four ids in declared order and either returns a complete instance or
 * throws naming the first one not found.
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
 * View references of chat_item_text_other.xml, in the style of the generated view bindings.
 */
public final class ChatItemTextOtherBinding implements ViewBinding {
  /**
   * The root that bind received; all four view fields are located beneath it.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final TextView txtSenderName;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTime;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ChatItemTextOtherBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull TextView txtSenderName, @NonNull TextView txtMessage, @NonNull TextView txtTime) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.txtSenderName = txtSenderName;
    this.txtMessage = txtMessage;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemTextOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root without parent-based layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, if wanted,
    // is done just below.
    View root = inflater.inflate(R.layout.chat_item_text_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemTextOtherBinding bind(@NonNull View bindRoot) {
    // Tracks which id is being looked up, so the exception below names the view that failed.
    int id;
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
      id = R.id.txt_message;
      // The cast to TextView happens on this assignment; a view of another class under this id
      // throws ClassCastException.
      TextView txtMessage = ViewBindings.findChildViewById(bindRoot, id);
      if (txtMessage == null) {
        break missingId;
      }
      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(bindRoot, id);
      if (txtTime == null) {
        break missingId;
      }
      return new ChatItemTextOtherBinding((View) bindRoot, imgSenderDp, txtSenderName, txtMessage, txtTime);
    }
    // Example: if txt_sender_name and txt_time are both missing, the block exits at
    // txt_sender_name, so only that name appears in the message.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
