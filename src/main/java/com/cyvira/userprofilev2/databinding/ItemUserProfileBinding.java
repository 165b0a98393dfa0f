/*
 * Binds item_user_profile: an avatar image, a title and a subtitle, and an unblock control, all
 * under a ConstraintLayout root. Callers get a binding from inflate, which creates the layout and
 * delegates to bind, or from bind on an existing root. bind resolves ivUserAvatar, tvTitle,
 * tvSubtitle and btnUnblock in that order. It stops at the first absent one and throws with its
 * resource name.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout item_user_profile: the root and the child views the code reads.
 */
public final class ItemUserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Declared as View, so callers can set click listeners or visibility on it but need a cast for
   * widget-specific methods.
   */
  @NonNull
  public final View btnUnblock;

  public ItemUserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserAvatar, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull View btnUnblock) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.btnUnblock = btnUnblock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_profile, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind throws, the root has already been added to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.btnUnblock;
      View btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets every field be
      // @NonNull.
      return new ItemUserProfileBinding((ConstraintLayout) rootView, ivUserAvatar, tvTitle, tvSubtitle, btnUnblock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
