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
 * View references of chat_item_share_community_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemShareCommunityMeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgSenderDp;

  @NonNull
  public final ShareCommunityBinding communityBinding;

  @NonNull
  public final TextView timeText;

  private ChatItemShareCommunityMeBinding(@NonNull View rootView, @NonNull ImageView imgSenderDp, @NonNull ShareCommunityBinding communityBinding, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.imgSenderDp = imgSenderDp;
    this.communityBinding = communityBinding;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemShareCommunityMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemShareCommunityMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_share_community_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemShareCommunityMeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.community_binding;
      View communityBindingView = ViewBindings.findChildViewById(rootView, id);
      if (communityBindingView == null) {
        break missingId;
      }
      ShareCommunityBinding communityBinding = ShareCommunityBinding.bind(communityBindingView);
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      return new ChatItemShareCommunityMeBinding((View) rootView, imgSenderDp, communityBinding, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
