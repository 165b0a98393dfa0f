/*
 * Gives typed access to the six views of the join-shared-community bottom sheet layout: a
 * thumbnail, two text lines and a join control with its own label and progress indicator. Both
 * inflate overloads lead to bind(), the only factory, which searches each id in a set order and
 * refuses to build the object if any is absent.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of bottomsheet_fragment_join_shared_community.xml, in the style of the generated view bindings.
 */
public final class BottomsheetFragmentJoinSharedCommunityBinding implements ViewBinding {
  /**
   * The top view passed to bind(); getRoot() returns it unchanged.
   */
  @NonNull
  private final View mRootView;

  @NonNull
  public final ImageView communityThumbnail;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView communityMembersCount;

  /**
   * Kept as a plain View, so join_now_button may be any widget or container class; buttonText and
   * buttonProgress are looked up independently of it.
   */
  @NonNull
  public final View joinNowButton;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ProgressBar buttonProgress;

  /**
   * Private: only bind() constructs, after confirming every view exists.
   */
  private BottomsheetFragmentJoinSharedCommunityBinding(@NonNull View mRootView, @NonNull ImageView communityThumbnail, @NonNull TextView communityTitle, @NonNull TextView communityMembersCount, @NonNull View joinNowButton, @NonNull TextView buttonText, @NonNull ProgressBar buttonProgress) {
    this.mRootView = mRootView;
    this.communityThumbnail = communityThumbnail;
    this.communityTitle = communityTitle;
    this.communityMembersCount = communityMembersCount;
    this.joinNowButton = joinNowButton;
    this.buttonText = buttonText;
    this.buttonProgress = buttonProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static BottomsheetFragmentJoinSharedCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the sheet's root element are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFragmentJoinSharedCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so root is always the sheet's
    // own top view.
    View root = inflater.inflate(R.layout.bottomsheet_fragment_join_shared_community, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static BottomsheetFragmentJoinSharedCommunityBinding bind(@NonNull View bindRoot) {
    // Updated before every lookup; the labelled break keeps it on the id that returned null.
    int id;
    missingId: {
      // Searches start below bindRoot, so an id on bindRoot itself is never matched.
      id = R.id.community_thumbnail;
      ImageView communityThumbnail = ViewBindings.findChildViewById(bindRoot, id);
      if (communityThumbnail == null) {
        break missingId;
      }
      id = R.id.community_title;
      TextView communityTitle = ViewBindings.findChildViewById(bindRoot, id);
      if (communityTitle == null) {
        break missingId;
      }
      id = R.id.community_members_count;
      TextView communityMembersCount = ViewBindings.findChildViewById(bindRoot, id);
      if (communityMembersCount == null) {
        break missingId;
      }
      id = R.id.join_now_button;
      View joinNowButton = ViewBindings.findChildViewById(bindRoot, id);
      if (joinNowButton == null) {
        break missingId;
      }
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(bindRoot, id);
      if (buttonText == null) {
        break missingId;
      }
      id = R.id.button_progress;
      // Cast to ProgressBar; a view of an unrelated class under button_progress throws
      // ClassCastException, not the missing-view error.
      ProgressBar buttonProgress = ViewBindings.findChildViewById(bindRoot, id);
      if (buttonProgress == null) {
        break missingId;
      }
      // All six views were found; with several missing, the first in this order, such as
      // community_title before button_text, is the one reported.
      return new BottomsheetFragmentJoinSharedCommunityBinding((View) bindRoot, communityThumbnail, communityTitle, communityMembersCount, joinNowButton, buttonText, buttonProgress);
    }
    // The numeric id becomes its full resource name only when building the error message.
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
