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
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewUserAvatar;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView inviterText;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final ProgressBar progressBar;

  private ItemGroupInviteBinding(@NonNull View rootView, @NonNull ImageView imageViewUserAvatar, @NonNull TextView groupNameText, @NonNull TextView inviterText, @NonNull Button joinButton, @NonNull Button rejectButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageViewUserAvatar = imageViewUserAvatar;
    this.groupNameText = groupNameText;
    this.inviterText = inviterText;
    this.joinButton = joinButton;
    this.rejectButton = rejectButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
  public static ItemGroupInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_user_avatar;
      ImageView imageViewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserAvatar == null) {
        break missingId;
      }
      id = R.id.group_name_text;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }
      id = R.id.inviter_text;
      TextView inviterText = ViewBindings.findChildViewById(rootView, id);
      if (inviterText == null) {
        break missingId;
      }
      id = R.id.join_button;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }
      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      return new ItemGroupInviteBinding((View) rootView, imageViewUserAvatar, groupNameText, inviterText, joinButton, rejectButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
