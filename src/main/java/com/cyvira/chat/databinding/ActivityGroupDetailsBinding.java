/*
 * Exposes the group details screen's fourteen child views as final, typed fields so callers avoid
 * lookup and cast code. inflate() creates the view tree from activity_group_details and passes it
 * to bind(), which looks up each id in a fixed sequence. Construction happens only when every
 * lookup returns a view, so a binding object never exists with a null field. getRoot() hands back
 * the view bind() was called with, which callers typically use as the content view.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View references of activity_group_details.xml, in the style of the generated view bindings.
 */
public final class ActivityGroupDetailsBinding implements ViewBinding {
  /**
   * Stores the view given to bind(); getRoot() returns this and never one of the fields below.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGroupProfilePicture;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final ImageView imgEditGroup;

  @NonNull
  public final ImageView imgGroupMedia;

  @NonNull
  public final ImageView imgAddMembers;

  /**
   * Typed as View, so the layout may use any class for creator_container; layoutExitGroup and
   * btnExitGroup likewise accept any View.
   */
  @NonNull
  public final View creatorContainer;

  @NonNull
  public final ImageView imgCreator;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvGroupMembersCount;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final View layoutExitGroup;

  @NonNull
  public final View btnExitGroup;

  /**
   * A ContentLoadingProgressBar specifically; the cast in bind() fails if progress_bar is declared
   * as another class.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Private so that instances are created only after bind() has checked all fourteen views.
   */
  private ActivityGroupDetailsBinding(@NonNull View mRootView, @NonNull ImageView imgBack, @NonNull ImageView imgGroupProfilePicture, @NonNull TextView tvGroupName, @NonNull ImageView imgEditGroup, @NonNull ImageView imgGroupMedia, @NonNull ImageView imgAddMembers, @NonNull View creatorContainer, @NonNull ImageView imgCreator, @NonNull TextView tvCreatorName, @NonNull TextView tvGroupMembersCount, @NonNull RecyclerView rvMembers, @NonNull View layoutExitGroup, @NonNull View btnExitGroup, @NonNull ContentLoadingProgressBar progressBar) {
    this.mRootView = mRootView;
    this.imgBack = imgBack;
    this.imgGroupProfilePicture = imgGroupProfilePicture;
    this.tvGroupName = tvGroupName;
    this.imgEditGroup = imgEditGroup;
    this.imgGroupMedia = imgGroupMedia;
    this.imgAddMembers = imgAddMembers;
    this.creatorContainer = creatorContainer;
    this.imgCreator = imgCreator;
    this.tvCreatorName = tvCreatorName;
    this.tvGroupMembersCount = tvGroupMembersCount;
    this.rvMembers = rvMembers;
    this.layoutExitGroup = layoutExitGroup;
    this.btnExitGroup = btnExitGroup;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root element's layout_ attributes go
    // unresolved; prefer the other overload when a container is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded: the inflater would then return the parent,
    // while bind() needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_group_details, parent, false);
    // Requires a non-null parent in this case; addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityGroupDetailsBinding bind(@NonNull View bindRoot) {
    // Tracks which id is being searched; the labelled block's break leaves it pointing at the
    // failing lookup for the message below.
    int id;
    missingId: {
      // Lookups run in field order, from img_back through progress_bar; findChildViewById looks
      // only below bindRoot.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(bindRoot, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.img_group_profile_picture;
      ImageView imgGroupProfilePicture = ViewBindings.findChildViewById(bindRoot, id);
      if (imgGroupProfilePicture == null) {
        break missingId;
      }
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(bindRoot, id);
      if (tvGroupName == null) {
        break missingId;
      }
      id = R.id.img_edit_group;
      ImageView imgEditGroup = ViewBindings.findChildViewById(bindRoot, id);
      if (imgEditGroup == null) {
        break missingId;
      }
      id = R.id.img_group_media;
      ImageView imgGroupMedia = ViewBindings.findChildViewById(bindRoot, id);
      if (imgGroupMedia == null) {
        break missingId;
      }
      id = R.id.img_add_members;
      ImageView imgAddMembers = ViewBindings.findChildViewById(bindRoot, id);
      if (imgAddMembers == null) {
        break missingId;
      }
      id = R.id.creator_container;
      View creatorContainer = ViewBindings.findChildViewById(bindRoot, id);
      if (creatorContainer == null) {
        break missingId;
      }
      id = R.id.img_creator;
      ImageView imgCreator = ViewBindings.findChildViewById(bindRoot, id);
      if (imgCreator == null) {
        break missingId;
      }
      id = R.id.tv_creator_name;
      TextView tvCreatorName = ViewBindings.findChildViewById(bindRoot, id);
      if (tvCreatorName == null) {
        break missingId;
      }
      id = R.id.tv_group_members_count;
      TextView tvGroupMembersCount = ViewBindings.findChildViewById(bindRoot, id);
      if (tvGroupMembersCount == null) {
        break missingId;
      }
      // The members list is cast to RecyclerView here; a different view class under rv_members
      // throws ClassCastException, not the missing-view error.
      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(bindRoot, id);
      if (rvMembers == null) {
        break missingId;
      }
      id = R.id.layout_exit_group;
      View layoutExitGroup = ViewBindings.findChildViewById(bindRoot, id);
      if (layoutExitGroup == null) {
        break missingId;
      }
      id = R.id.btn_exit_group;
      View btnExitGroup = ViewBindings.findChildViewById(bindRoot, id);
      if (btnExitGroup == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(bindRoot, id);
      if (progressBar == null) {
        break missingId;
      }
      // Only reached when all fourteen views exist; if several are missing, the earliest in the
      // sequence, such as img_edit_group before rv_members, is the one reported.
      return new ActivityGroupDetailsBinding((View) bindRoot, imgBack, imgGroupProfilePicture, tvGroupName, imgEditGroup, imgGroupMedia, imgAddMembers, creatorContainer, imgCreator, tvCreatorName, tvGroupMembersCount, rvMembers, layoutExitGroup, btnExitGroup, progressBar);
    }
    // Resolved only on failure, turning the numeric id into its package:type/entry name for the
    // exception text.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
