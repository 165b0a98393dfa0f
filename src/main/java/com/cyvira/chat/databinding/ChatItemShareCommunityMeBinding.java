/*
 * Gives typed access to the chat_item_share_community_me layout: a sender image, a time text, and
 * a nested ShareCommunityBinding for the included community card. The inflate overloads create the
 * tree and call bind. bind finds the three ids in order, builds the nested binding from the
 * community_binding view, and constructs the instance only if every view exists.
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
 * View references of chat_item_share_community_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemShareCommunityMeBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  /**
   * Nested binding over the view with id community_binding; the children of the included layout
   * are reached through it.
   */
  @NonNull
  public final ShareCommunityBinding communityBinding;

  @NonNull
  public final TextView timeText;

  private ChatItemShareCommunityMeBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull ShareCommunityBinding communityBinding, @NonNull TextView timeText) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.communityBinding = communityBinding;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemShareCommunityMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemShareCommunityMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes LayoutParams; attaching is left to the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_share_community_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the optional add, so a missing view throws once the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemShareCommunityMeBinding bind(@NonNull View bindRoot) {
    int id;
    // Assigning id before each lookup lets the single throw below name whichever view broke out of
    // this block.
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.community_binding;
      // Looked up as a plain View first, so a missing community_binding is reported here rather
      // than inside the nested bind.
      View communityBindingView = ViewBindings.findChildViewById(bindRoot, id);
      if (communityBindingView == null) {
        break missingId;
      }
      // Created before id moves to time_text; missing views inside the included layout are handled
      // by ShareCommunityBinding.bind.
      ShareCommunityBinding communityBinding = ShareCommunityBinding.bind(communityBindingView);
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(bindRoot, id);
      if (timeText == null) {
        break missingId;
      }
      return new ChatItemShareCommunityMeBinding((View) bindRoot, imgSenderDp, communityBinding, timeText);
    }
    // E.g. with only time_text absent, id still holds time_text and its resource name is reported.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
