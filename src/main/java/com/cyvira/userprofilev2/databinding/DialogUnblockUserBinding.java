/*
 * Gives callers typed references to the unblock dialog's title, its two buttons and its progress
 * container, so they need no repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind. bind finds each required child in a fixed order and builds the holder,
 * or throws on the first child it cannot find. Callers that already hold an inflated view can call
 * bind directly.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout dialog_unblock_user: the root and the child views the code reads.
 */
public final class DialogUnblockUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnblockTitle;

  @NonNull
  public final Button btnUnBlock;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final View progressContainer;

  /**
   * Only stores the references and checks nothing, so bind is the path that ensures every field
   * was actually found.
   */
  public DialogUnblockUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvUnblockTitle, @NonNull Button btnUnBlock, @NonNull Button btnCancel, @NonNull View progressContainer) {
    this.rootView = rootView;
    this.tvUnblockTitle = tvUnblockTitle;
    this.btnUnBlock = btnUnBlock;
    this.btnCancel = btnCancel;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnblockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnblockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params
    // for the root while the call still returns the root. With attach set to true it would return
    // the parent, and bind would search the wrong view. When attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_unblock_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnblockUserBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.tvUnblockTitle;
      TextView tvUnblockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnblockTitle == null) {
        break missingId;
      }

      id = R.id.btnUnBlock;
      Button btnUnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnBlock == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new DialogUnblockUserBinding((ConstraintLayout) rootView, tvUnblockTitle, btnUnBlock, btnCancel, progressContainer);
    }
    // Reached only through a break, so id holds the lookup that failed. If tvUnblockTitle and
    // btnUnBlock are found but btnCancel is not, the message names btnCancel and the
    // progressContainer lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
