/*
 * Binds a layout that must hold one text child under its root; bind looks the child up and throws
 * if it is absent, and inflate creates the view and then calls bind.
 */
package com.cyvira.community.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NostraTextView title;

  public ItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull NostraTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Breaking out of this labeled block is the only way to reach the exception below; success
    // returns from inside the block.
    missingId: {
      id = 2131363219;
      NostraTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGroupBinding((ConstraintLayout) rootView, title);
    }
    // Turns the numeric id into its resource name for the message; this only works if the id
    // exists in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind sees the finished subtree. Attaching follows only on
    // request and needs a non-null parent.
    View root = inflater.inflate(com.cyvira.community.R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
