/*
 * Wraps an already inflated edit-group screen so callers reach its thirteen child views through
 * typed, non-null fields instead of repeated findViewById calls. Both inflate overloads end in
 * bind(), which looks each view up by id in a fixed order. bind() builds the object only when
 * every lookup succeeds, so a constructed binding never holds a null field. Beyond its own fields,
 * the only state the class keeps is the root view handed to bind(), and getRoot() returns that
 * same view.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of activity_edit_group.xml, in the style of the generated view bindings.
 */
public final class ActivityEditGroupBinding implements ViewBinding {
  /**
   * The view given to bind(), returned unchanged by getRoot(); it is the layout's top view itself,
   * not one found by id beneath it.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgGroupProfilePicture;

  /**
   * Declared as plain View, so any widget class the layout puts under btn_change_photo is
   * accepted; the same holds for groupNameLayout, membersSection and btnAddMembers.
   */
  @NonNull
  public final View btnChangePhoto;

  @NonNull
  public final View groupNameLayout;

  @NonNull
  public final EditText edittextGroupName;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final View membersSection;

  @NonNull
  public final TextView tvMembersCount;

  @NonNull
  public final View btnAddMembers;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final Button btnSendInvite;

  @NonNull
  public final Button btnUpdateChanges;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Private, so bind() is the only way to obtain an instance and its null checks always run first.
   */
  private ActivityEditGroupBinding(@NonNull View mRootView, @NonNull ImageView btnBack, @NonNull ImageView imgGroupProfilePicture, @NonNull View btnChangePhoto, @NonNull View groupNameLayout, @NonNull EditText edittextGroupName, @NonNull TextView tvGroupName, @NonNull View membersSection, @NonNull TextView tvMembersCount, @NonNull View btnAddMembers, @NonNull RecyclerView membersRecyclerView, @NonNull Button btnSendInvite, @NonNull Button btnUpdateChanges, @NonNull ContentLoadingProgressBar progressBar) {
    this.mRootView = mRootView;
    this.btnBack = btnBack;
    this.imgGroupProfilePicture = imgGroupProfilePicture;
    this.btnChangePhoto = btnChangePhoto;
    this.groupNameLayout = groupNameLayout;
    this.edittextGroupName = edittextGroupName;
    this.tvGroupName = tvGroupName;
    this.membersSection = membersSection;
    this.tvMembersCount = tvMembersCount;
    this.btnAddMembers = btnAddMembers;
    this.membersRecyclerView = membersRecyclerView;
    this.btnSendInvite = btnSendInvite;
    this.btnUpdateChanges = btnUpdateChanges;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root element's layout_
   * attributes against, so those are dropped; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the returned view is always the layout root
    // rather than the parent, and attaches it separately below.
    View root = inflater.inflate(R.layout.activity_edit_group, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityEditGroupBinding bind(@NonNull View bindRoot) {
    // Holds the id of the most recent lookup; because it is set before each search, breaking out
    // leaves it naming exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below bindRoot, not bindRoot itself, and the generic return is
      // cast to the declared type here, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(bindRoot, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.img_group_profile_picture;
      ImageView imgGroupProfilePicture = ViewBindings.findChildViewById(bindRoot, id);
      if (imgGroupProfilePicture == null) {
        break missingId;
      }
      id = R.id.btn_change_photo;
      View btnChangePhoto = ViewBindings.findChildViewById(bindRoot, id);
      if (btnChangePhoto == null) {
        break missingId;
      }
      id = R.id.group_name_layout;
      View groupNameLayout = ViewBindings.findChildViewById(bindRoot, id);
      if (groupNameLayout == null) {
        break missingId;
      }
      id = R.id.edittext_group_name;
      EditText edittextGroupName = ViewBindings.findChildViewById(bindRoot, id);
      if (edittextGroupName == null) {
        break missingId;
      }
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(bindRoot, id);
      if (tvGroupName == null) {
        break missingId;
      }
      id = R.id.members_section;
      View membersSection = ViewBindings.findChildViewById(bindRoot, id);
      if (membersSection == null) {
        break missingId;
      }
      id = R.id.tv_members_count;
      TextView tvMembersCount = ViewBindings.findChildViewById(bindRoot, id);
      if (tvMembersCount == null) {
        break missingId;
      }
      id = R.id.btn_add_members;
      View btnAddMembers = ViewBindings.findChildViewById(bindRoot, id);
      if (btnAddMembers == null) {
        break missingId;
      }
      id = R.id.members_recycler_view;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(bindRoot, id);
      if (membersRecyclerView == null) {
        break missingId;
      }
      id = R.id.btn_send_invite;
      Button btnSendInvite = ViewBindings.findChildViewById(bindRoot, id);
      if (btnSendInvite == null) {
        break missingId;
      }
      id = R.id.btn_update_changes;
      Button btnUpdateChanges = ViewBindings.findChildViewById(bindRoot, id);
      if (btnUpdateChanges == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(bindRoot, id);
      if (progressBar == null) {
        break missingId;
      }
      // Reached only after all thirteen lookups succeeded; checks run top to bottom, so if both
      // tv_group_name and progress_bar are absent only tv_group_name is reported.
      return new ActivityEditGroupBinding((View) bindRoot, btnBack, imgGroupProfilePicture, btnChangePhoto, groupNameLayout, edittextGroupName, tvGroupName, membersSection, tvMembersCount, btnAddMembers, membersRecyclerView, btnSendInvite, btnUpdateChanges, progressBar);
    }
    // getResourceName gives the full package:type/entry form, so a missing btn_back yields a
    // message ending in ":id/btn_back".
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
