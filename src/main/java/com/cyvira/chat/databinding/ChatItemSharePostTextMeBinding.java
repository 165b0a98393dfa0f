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
 * View references of chat_item_share_post_text_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemSharePostTextMeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final SharePostTextBinding postBinding;

  @NonNull
  public final TextView timeTextView;

  private ChatItemSharePostTextMeBinding(@NonNull View rootView, @NonNull ImageView imgSenderDp, @NonNull SharePostTextBinding postBinding, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.imgSenderDp = imgSenderDp;
    this.postBinding = postBinding;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSharePostTextMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSharePostTextMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_share_post_text_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemSharePostTextMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.post_binding;
      View postBindingView = ViewBindings.findChildViewById(rootView, id);
      if (postBindingView == null) {
        break missingId;
      }
      SharePostTextBinding postBinding = SharePostTextBinding.bind(postBindingView);
      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }
      return new ChatItemSharePostTextMeBinding((View) rootView, imgSenderDp, postBinding, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
