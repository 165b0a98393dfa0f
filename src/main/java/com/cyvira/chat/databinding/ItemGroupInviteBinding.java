/*
 * Binds the group invite item layout: an avatar, the group name and inviter texts, join and reject
 * buttons, and a join progress bar. inflate creates the root and delegates to bind, which looks up
 * the six views in field order and throws at the first one missing. A returned binding therefore
 * never holds a null view.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of item_group_invite.xml, in the style of the generated view bindings.
 */
public final class ItemGroupInviteBinding implements ViewBinding {
  /**
   * bind receives this view and getRoot returns it. With inflate, it is the inflated root, not the
   * parent.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imageViewUserAvatar;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView inviterText;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final Button rejectButton;

  /**
   * The view under join_loader must be a ProgressBar or a subclass. A view of another class fails
   * with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ProgressBar joinLoader;

  private ItemGroupInviteBinding(@NonNull View mRootView, @NonNull ImageView imageViewUserAvatar, @NonNull TextView groupNameText, @NonNull TextView inviterText, @NonNull Button btnJoin, @NonNull Button rejectButton, @NonNull ProgressBar joinLoader) {
    this.mRootView = mRootView;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.groupNameText = groupNameText;
    this.inviterText = inviterText;
    this.btnJoin = btnJoin;
    this.rejectButton = rejectButton;
    this.joinLoader = joinLoader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the root's layout params. Attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ItemGroupInviteBinding bind(@NonNull View bindRoot) {
    int id;
    // id is reassigned before every lookup, so the error below can name the view that failed.
    missingId: {
      id = R.id.image_view_user_avatar;
      ImageView imageViewUserAvatar = ViewBindings.findChildViewById(bindRoot, id);
      if (imageViewUserAvatar == null) {
        break missingId;
      }
      id = R.id.group_name_text;
      TextView groupNameText = ViewBindings.findChildViewById(bindRoot, id);
      if (groupNameText == null) {
        break missingId;
      }
      id = R.id.inviter_text;
      TextView inviterText = ViewBindings.findChildViewById(bindRoot, id);
      if (inviterText == null) {
        break missingId;
      }
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(bindRoot, id);
      if (btnJoin == null) {
        break missingId;
      }
      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(bindRoot, id);
      if (rejectButton == null) {
        break missingId;
      }
      id = R.id.join_loader;
      ProgressBar joinLoader = ViewBindings.findChildViewById(bindRoot, id);
      if (joinLoader == null) {
        break missingId;
      }
      return new ItemGroupInviteBinding((View) bindRoot, imageViewUserAvatar, groupNameText, inviterText, btnJoin, rejectButton, joinLoader);
    }
    // getResourceName gives the full package:type/entry name of the missing id, and that name is
    // appended to the message.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
