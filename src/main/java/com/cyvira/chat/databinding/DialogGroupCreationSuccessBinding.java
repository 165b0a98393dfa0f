/*
 * Binds a dialog layout with a group picture, a group name, a member count, three member pictures
 * and one button, finding each by id once and holding it in a final field. inflate builds the
 * layout and hands its root to bind; bind checks the seven ids in declared order and throws on the
 * first one not found. Because the three member picture fields are fixed, the layout must always
 * contain all three, however many members a group has. A returned instance therefore never has a
 * null field.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of dialog_group_creation_success.xml, in the style of the generated view bindings.
 */
public final class DialogGroupCreationSuccessBinding implements ViewBinding {
  /**
   * The root bind received, returned by getRoot; every other field lies beneath it.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imageViewGroupAvatar;

  @NonNull
  public final TextView textViewGroupName;

  @NonNull
  public final TextView textViewMembersCount;

  /**
   * One of exactly three member picture slots; bind fails if any of the three is missing from the
   * layout.
   */
  @NonNull
  public final ImageView firstMemberAvatar;

  @NonNull
  public final ImageView secondMemberAvatar;

  @NonNull
  public final ImageView thirdMemberAvatar;

  @NonNull
  public final Button buttonOk;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private DialogGroupCreationSuccessBinding(@NonNull View mRootView, @NonNull ImageView imageViewGroupAvatar, @NonNull TextView textViewGroupName, @NonNull TextView textViewMembersCount, @NonNull ImageView firstMemberAvatar, @NonNull ImageView secondMemberAvatar, @NonNull ImageView thirdMemberAvatar, @NonNull Button buttonOk) {
    this.mRootView = mRootView;
    this.imageViewGroupAvatar = imageViewGroupAvatar;
    this.textViewGroupName = textViewGroupName;
    this.textViewMembersCount = textViewMembersCount;
    this.firstMemberAvatar = firstMemberAvatar;
    this.secondMemberAvatar = secondMemberAvatar;
    this.thirdMemberAvatar = thirdMemberAvatar;
    this.buttonOk = buttonOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static DialogGroupCreationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupCreationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_group_creation_success, parent, false);
    // Requires a non-null parent when true, as addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static DialogGroupCreationSuccessBinding bind(@NonNull View bindRoot) {
    // Holds the id being sought, so an early exit from the block leaves the failing id here for
    // the message.
    int id;
    missingId: {
      id = R.id.image_view_group_avatar;
      ImageView imageViewGroupAvatar = ViewBindings.findChildViewById(bindRoot, id);
      if (imageViewGroupAvatar == null) {
        break missingId;
      }
      id = R.id.text_view_group_name;
      TextView textViewGroupName = ViewBindings.findChildViewById(bindRoot, id);
      if (textViewGroupName == null) {
        break missingId;
      }
      id = R.id.text_view_members_count;
      TextView textViewMembersCount = ViewBindings.findChildViewById(bindRoot, id);
      if (textViewMembersCount == null) {
        break missingId;
      }
      id = R.id.first_member_avatar;
      // Example: if only second_member_avatar and third_member_avatar are absent, lookups for the
      // group picture, name, count and first_member_avatar succeed and the block exits here at
      // second_member_avatar.
      ImageView firstMemberAvatar = ViewBindings.findChildViewById(bindRoot, id);
      if (firstMemberAvatar == null) {
        break missingId;
      }
      id = R.id.second_member_avatar;
      ImageView secondMemberAvatar = ViewBindings.findChildViewById(bindRoot, id);
      if (secondMemberAvatar == null) {
        break missingId;
      }
      id = R.id.third_member_avatar;
      ImageView thirdMemberAvatar = ViewBindings.findChildViewById(bindRoot, id);
      if (thirdMemberAvatar == null) {
        break missingId;
      }
      id = R.id.button_ok;
      // Typed as Button, so a view of another class under this id throws ClassCastException on
      // assignment.
      Button buttonOk = ViewBindings.findChildViewById(bindRoot, id);
      if (buttonOk == null) {
        break missingId;
      }
      return new DialogGroupCreationSuccessBinding((View) bindRoot, imageViewGroupAvatar, textViewGroupName, textViewMembersCount, firstMemberAvatar, secondMemberAvatar, thirdMemberAvatar, buttonOk);
    }
    // For the example above the name ends in id/second_member_avatar; third_member_avatar is never
    // checked.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
