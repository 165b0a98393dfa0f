/*
 * Gives typed access to the chat_item_quickplay_post_3d_object_me layout: a sender image, a time
 * text, and a nested ShareQuickplay3dObjectBinding over the included post view. The inflate
 * overloads create the tree and delegate to bind. bind finds each view by id, wraps the
 * post_content view in its own binding, and only then builds the instance.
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
 * View references of chat_item_quickplay_post_3d_object_me.xml, in the style of the generated view bindings.
 */
public final class ChatItemQuickplayPost3dObjectMeBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  /**
   * Nested binding over the view with id post_content; that included layout's children are reached
   * through this field, not through this class.
   */
  @NonNull
  public final ShareQuickplay3dObjectBinding postContent;

  @NonNull
  public final TextView messageTime;

  private ChatItemQuickplayPost3dObjectMeBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull ShareQuickplay3dObjectBinding postContent, @NonNull TextView messageTime) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.postContent = postContent;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemQuickplayPost3dObjectMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuickplayPost3dObjectMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since parent.addView is called on it
    // directly; attaching happens before bind, so a failed bind still leaves the root added.
    View root = inflater.inflate(R.layout.chat_item_quickplay_post_3d_object_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemQuickplayPost3dObjectMeBinding bind(@NonNull View bindRoot) {
    int id;
    // id always holds the id of the current lookup, so breaking out of this block carries the
    // missing id to the message below.
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.post_content;
      // Found as a plain View first, so an absent post_content is reported by this method before
      // any nested binding is attempted.
      View postContentView = ViewBindings.findChildViewById(bindRoot, id);
      if (postContentView == null) {
        break missingId;
      }
      // Built before id moves on to message_time; how missing views inside the included layout are
      // handled is decided by ShareQuickplay3dObjectBinding.bind.
      ShareQuickplay3dObjectBinding postContent = ShareQuickplay3dObjectBinding.bind(postContentView);
      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(bindRoot, id);
      if (messageTime == null) {
        break missingId;
      }
      return new ChatItemQuickplayPost3dObjectMeBinding((View) bindRoot, imgSenderDp, postContent, messageTime);
    }
    // Names the last id assigned before the break, e.g. message_time when only that view is
    // absent.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
