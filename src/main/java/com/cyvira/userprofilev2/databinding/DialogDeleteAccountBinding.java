/*
 * Typed references to the delete-account dialog's root and its delete and cancel buttons; inflate
 * always finishes in bind, which fails on the first button it cannot find.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout dialog_delete_account: the root and the child views the code reads.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button deleteAccountDelete;

  @NonNull
  public final Button deleteAccountCancel;

  public DialogDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button deleteAccountDelete, @NonNull Button deleteAccountCancel) {
    this.rootView = rootView;
    this.deleteAccountDelete = deleteAccountDelete;
    this.deleteAccountCancel = deleteAccountCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a requested attach is done by
    // hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Breaking out skips the constructor call and reaches the throw, with id naming the button
    // just looked up.
    missingId: {
      id = R.id.deleteAccountDelete;
      Button deleteAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDelete == null) {
        break missingId;
      }

      // Checked second, so when both buttons are missing only deleteAccountDelete is named.
      id = R.id.deleteAccountCancel;
      Button deleteAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCancel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new DialogDeleteAccountBinding((ConstraintLayout) rootView, deleteAccountDelete, deleteAccountCancel);
    }
    // getResourceName yields the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
