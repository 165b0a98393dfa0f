/*
 * Binds the group member row: user image, name, username, verified icon and member status text.
 * Both inflate overloads lead into bind, which finds the five views by id in that order. bind
 * throws at the first missing view and otherwise passes all five to the private constructor.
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
 * View references of item_group_member.xml, in the style of the generated view bindings.
 */
public final class ItemGroupMemberBinding implements ViewBinding {
  /**
   * This is the root given to bind, and getRoot returns this exact view.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final TextView txtMemberStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, which keeps all fields non-null.
   */
  private ItemGroupMemberBinding(@NonNull View mRootView, @NonNull ImageView imgUserImage, @NonNull TextView nameText, @NonNull TextView usernameText, @NonNull ImageView imgVerified, @NonNull TextView txtMemberStatus) {
    this.mRootView = mRootView;
    this.imgUserImage = imgUserImage;
    this.nameText = nameText;
    this.usernameText = usernameText;
    this.imgVerified = imgVerified;
    this.txtMemberStatus = txtMemberStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's layout attributes do not
    // become layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the root only if asked. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View bindRoot) {
    int id;
    // A break leaves this block with id set to the view just found missing, and the later views
    // are not searched.
    missingId: {
      id = R.id.img_user_image;
      ImageView imgUserImage = ViewBindings.findChildViewById(bindRoot, id);
      if (imgUserImage == null) {
        break missingId;
      }
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(bindRoot, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.username_text;
      TextView usernameText = ViewBindings.findChildViewById(bindRoot, id);
      if (usernameText == null) {
        break missingId;
      }
      id = R.id.img_verified;
      ImageView imgVerified = ViewBindings.findChildViewById(bindRoot, id);
      if (imgVerified == null) {
        break missingId;
      }
      id = R.id.txt_member_status;
      TextView txtMemberStatus = ViewBindings.findChildViewById(bindRoot, id);
      if (txtMemberStatus == null) {
        break missingId;
      }
      return new ItemGroupMemberBinding((View) bindRoot, imgUserImage, nameText, usernameText, imgVerified, txtMemberStatus);
    }
    // For example, if only txt_member_status is missing, four lookups pass, id is
    // R.id.txt_member_status, and the message names it.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
