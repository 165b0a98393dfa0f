/*
 * Gives typed access to the two buttons of an inflated leave-confirmation layout. Both inflate
 * overloads end in bind, which finds each button under the root once and throws if one is absent.
 * A layout edit that drops or renames a button therefore fails when the layout is built, not
 * later.
 */
package com.cyvira.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the leave community confirmation dialog.
 */
public final class DialogLeaveCommunityConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  public DialogLeaveCommunityConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNegative, @NonNull Button btnPositive) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveCommunityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container, so whoever later
    // adds it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveCommunityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, so the returned view is the layout root rather than the parent;
    // the parent is still passed so the root's layout attributes become LayoutParams.
    View root = inflater.inflate(com.cyvira.community.R.layout.dialog_leave_community_confirmation, parent, false);
    // A true flag requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveCommunityConfirmationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view can be named.
    int id;
    missingId: {
      id = com.cyvira.community.R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }
      id = com.cyvira.community.R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with ClassCastException.
      return new DialogLeaveCommunityConfirmationBinding((ConstraintLayout) rootView, btnNegative, btnPositive);
    }
    // Reached only after a null lookup, with id still set to that lookup's id. For example, if
    // only btnPositive is absent, the message names btnPositive.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
