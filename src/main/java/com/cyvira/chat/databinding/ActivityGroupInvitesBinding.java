/*
 * Binds the group invites screen's five views — a back image, a list, a loading indicator and two
 * status views — to typed fields. inflate() builds the tree from activity_group_invites and always
 * finishes in bind(), which finds each id in order and constructs the object only when all five
 * exist.
 */
package com.cyvira.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.chat.R;

/**
 * View references of activity_group_invites.xml, in the style of the generated view bindings.
 */
public final class ActivityGroupInvitesBinding implements ViewBinding {
  /**
   * The view bind() was called with, returned by getRoot().
   */
  @NonNull
  private final View mRootView;

  /**
   * Declared ImageView despite its name, so the layout's image_button must be an ImageView or
   * subclass for the cast in bind() to succeed.
   */
  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar invitesLoader;

  /**
   * errorView and emptyView are plain Views, so any widget or container class under those ids is
   * accepted.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final View emptyView;

  private ActivityGroupInvitesBinding(@NonNull View mRootView, @NonNull ImageView imageButton, @NonNull RecyclerView recyclerView, @NonNull ProgressBar invitesLoader, @NonNull View errorView, @NonNull View emptyView) {
    this.mRootView = mRootView;
    this.imageButton = imageButton;
    this.recyclerView = recyclerView;
    this.invitesLoader = invitesLoader;
    this.errorView = errorView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static ActivityGroupInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInvitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; doing it separately keeps root as the layout's own top view for
    // bind().
    View root = inflater.inflate(R.layout.activity_group_invites, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first required view the layout lacks.
   */
  @NonNull
  public static ActivityGroupInvitesBinding bind(@NonNull View bindRoot) {
    // Set before each search so that, after a break, it identifies the one missing view.
    int id;
    missingId: {
      id = R.id.image_button;
      ImageView imageButton = ViewBindings.findChildViewById(bindRoot, id);
      if (imageButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(bindRoot, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.invites_loader;
      ProgressBar invitesLoader = ViewBindings.findChildViewById(bindRoot, id);
      if (invitesLoader == null) {
        break missingId;
      }
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(bindRoot, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(bindRoot, id);
      if (emptyView == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed; if several ids are absent, only the earliest
      // in order is named.
      return new ActivityGroupInvitesBinding((View) bindRoot, imageButton, recyclerView, invitesLoader, errorView, emptyView);
    }
    // Turns the numeric id into a readable resource name, e.g. one ending in ":id/empty_view".
    String missingId = bindRoot.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
