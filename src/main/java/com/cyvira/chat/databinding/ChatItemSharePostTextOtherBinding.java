/*
 * Binds chat_item_share_post_text_other, whose required views are a sender image, a sender name
 * text, a nested SharePostTextBinding and a time text. inflate builds the tree from the layout and
 * passes it to bind. bind resolves the four children in a fixed order and constructs the object
 * only when every one is present, which is why each field can be declared non-null.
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
 * View references of chat_item_share_post_text_other.xml, in the style of the generated view bindings.
 */
public final class ChatItemSharePostTextOtherBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final TextView txtSenderName;

  /**
   * This is built by SharePostTextBinding.bind from the view found under share_post_text, so the
   * nested section's own children are reached through this field.
   */
  @NonNull
  public final SharePostTextBinding sharePostText;

  @NonNull
  public final TextView timeText;

  private ChatItemSharePostTextOtherBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull TextView txtSenderName, @NonNull SharePostTextBinding sharePostText, @NonNull TextView timeText) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.txtSenderName = txtSenderName;
    this.sharePostText = sharePostText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemSharePostTextOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSharePostTextOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_share_post_text_other, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemSharePostTextOtherBinding bind(@NonNull View bindRoot) {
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
      id = R.id.share_post_text;
      View sharePostTextView = ViewBindings.findChildViewById(bindRoot, id);
      if (sharePostTextView == null) {
        break missingId;
      }
      // This runs before time_text is looked up, so whatever SharePostTextBinding.bind does with
      // the nested view happens even when the time text later turns out to be missing.
      SharePostTextBinding sharePostText = SharePostTextBinding.bind(sharePostTextView);
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(bindRoot, id);
      if (timeText == null) {
        break missingId;
      }
      return new ChatItemSharePostTextOtherBinding((View) bindRoot, imgSenderDp, txtSenderName, sharePostText, timeText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
