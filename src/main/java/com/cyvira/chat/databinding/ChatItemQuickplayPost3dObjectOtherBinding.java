/*
 * Gives typed access to the chat_item_quickplay_post_3d_object_other layout: a sender image, a
 * time text, and a nested ShareQuickplay3dObjectBinding for the included object view. Either
 * inflate overload produces the tree and passes its root to bind. bind checks three ids in order,
 * builds the nested binding from the second, and creates the instance only when all three are
 * present.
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
 * View references of chat_item_quickplay_post_3d_object_other.xml, in the style of the generated view bindings.
 */
public final class ChatItemQuickplayPost3dObjectOtherBinding implements ViewBinding {
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgSenderDp;

  /**
   * Same nested binding type as the Me layout's postContent, but bound from the view with id
   * quick_play_3d_object and stored under a different name.
   */
  @NonNull
  public final ShareQuickplay3dObjectBinding quickPlay3dObject;

  /**
   * Called txtMessageTime here while the Me counterpart is messageTime, so code handling both
   * variants has to pick the field per type.
   */
  @NonNull
  public final TextView txtMessageTime;

  private ChatItemQuickplayPost3dObjectOtherBinding(@NonNull View mRootView, @NonNull ImageView imgSenderDp, @NonNull ShareQuickplay3dObjectBinding quickPlay3dObject, @NonNull TextView txtMessageTime) {
    this.mRootView = mRootView;
    this.imgSenderDp = imgSenderDp;
    this.quickPlay3dObject = quickPlay3dObject;
    this.txtMessageTime = txtMessageTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChatItemQuickplayPost3dObjectOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQuickplayPost3dObjectOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create LayoutParams from the XML; attaching is done explicitly
    // below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_quickplay_post_3d_object_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a NullPointerException from bind leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ChatItemQuickplayPost3dObjectOtherBinding bind(@NonNull View bindRoot) {
    int id;
    // The labeled block lets every failed lookup share the one throw after it, with id telling
    // which view was absent.
    missingId: {
      id = R.id.img_sender_dp;
      ImageView imgSenderDp = ViewBindings.findChildViewById(bindRoot, id);
      if (imgSenderDp == null) {
        break missingId;
      }
      id = R.id.quick_play_3d_object;
      View quickPlay3dObjectView = ViewBindings.findChildViewById(bindRoot, id);
      if (quickPlay3dObjectView == null) {
        break missingId;
      }
      // Wraps the found view in its nested binding; id still holds quick_play_3d_object during
      // this call and moves to txt_message_time only afterwards.
      ShareQuickplay3dObjectBinding quickPlay3dObject = ShareQuickplay3dObjectBinding.bind(quickPlay3dObjectView);
      id = R.id.txt_message_time;
      TextView txtMessageTime = ViewBindings.findChildViewById(bindRoot, id);
      if (txtMessageTime == null) {
        break missingId;
      }
      // Only reached when the sender image, the object view and the time text were all found.
      return new ChatItemQuickplayPost3dObjectOtherBinding((View) bindRoot, imgSenderDp, quickPlay3dObject, txtMessageTime);
    }
    // Turns the last assigned id into its full resource name, e.g. the txt_message_time name when
    // only that view is missing.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
