/*
 * Binds a chat row made of a sender picture, a message text and a sent-time text, finding each by
 * id once and holding it in a final field. inflate builds the layout and delegates to bind, which
 * stops at the first missing view and throws instead of returning a partial object.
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
 * View references of chat_item_text_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemTextMeBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot hands it back, and it is the view to attach or display.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final TextView etMeMessage;

  @NonNull
  public final TextView tvTextSentTimeMe;

  private ChatItemTextMeBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull TextView etMeMessage, @NonNull TextView tvTextSentTimeMe) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.etMeMessage = etMeMessage;
    this.tvTextSentTimeMe = tvTextSentTimeMe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemTextMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs
    // for its searches.
    View root = inflater.inflate(R.layout.chat_item_text_me, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on parent without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemTextMeBinding bind(@NonNull View bindRoot) {
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.et_me_message;
      // Declared as TextView, so any TextView subclass with this id is accepted, and a view of
      // another class throws ClassCastException.
      TextView etMeMessage = ViewBindings.findChildViewById(bindRoot, id);
      if (etMeMessage == null) {
        break missingId;
      }
      id = R.id.tv_text_sent_time_me;
      TextView tvTextSentTimeMe = ViewBindings.findChildViewById(bindRoot, id);
      if (tvTextSentTimeMe == null) {
        break missingId;
      }
      return new ChatItemTextMeBinding((View) bindRoot, imgSenderDp, etMeMessage, tvTextSentTimeMe);
    }
    // Example: if et_me_message is absent, the sender picture was found first, and the reported
    // name ends in id/et_me_message.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
