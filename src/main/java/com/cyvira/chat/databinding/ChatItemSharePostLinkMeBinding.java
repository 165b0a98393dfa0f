/*
 * Gives typed access to the chat_item_share_post_link_me layout: a sender image, a time text, and
 * a nested SharePostLinkBinding for the included link preview. The inflate overloads create the
 * tree and delegate to bind. bind looks up three ids in order, wraps the post_binding view in its
 * own binding, and constructs the instance only if each view exists.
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
 * View references of chat_item_share_post_link_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemSharePostLinkMeBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  /**
   * Nested binding over the view with id post_binding; the link layout's own children are reached
   * through it.
   */
  @NonNull
  public final SharePostLinkBinding postBinding;

  /**
   * Bound from id time_text_view, unlike the time_text id in the Other variant, so the two layouts
   * expose their time under different field names.
   */
  @NonNull
  public final TextView timeTextView;

  private ChatItemSharePostLinkMeBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull SharePostLinkBinding postBinding, @NonNull TextView timeTextView) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.postBinding = postBinding;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemSharePostLinkMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root receives no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSharePostLinkMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; the explicit addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_share_post_link_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add, so a missing view throws with the root already attached.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemSharePostLinkMeBinding bind(@NonNull View bindRoot) {
    int id;
    // All failed lookups break to the single throw below, with id set to the view that was absent.
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.post_binding;
      // Looked up as a plain View so a missing post_binding is reported here before
      // SharePostLinkBinding.bind is reached.
      View postBindingView = ViewBindings.findChildViewById(bindRoot, id);
      if (postBindingView == null) {
        break missingId;
      }
      // Built before id moves on to time_text_view; missing views inside the link layout are
      // handled by SharePostLinkBinding.bind.
      SharePostLinkBinding postBinding = SharePostLinkBinding.bind(postBindingView);
      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(bindRoot, id);
      if (timeTextView == null) {
        break missingId;
      }
      return new ChatItemSharePostLinkMeBinding((View) bindRoot, imgSenderDp, postBinding, timeTextView);
    }
    // E.g. with only time_text_view absent, its resource name ends the message.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
