/*
 * Binds a layout whose root ConstraintLayout holds one required image. inflate creates the view,
 * attaches it only on request and hands it to bind. bind looks up the image and throws
 * NullPointerException naming the id if it is missing.
 */
package com.cyvira.community.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSurfaceArtLookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  public ItemSurfaceArtLookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemSurfaceArtLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurfaceArtLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind runs on the complete subtree; the parent still supplies
    // layout params.
    View root = inflater.inflate(com.cyvira.community.R.layout.item_surface_art_look, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurfaceArtLookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the R.id constant, so renaming the id in the layout breaks compilation here instead
      // of failing at bind time.
      id = com.cyvira.community.R.id.image;
      ImageView imageVar = ViewBindings.findChildViewById(rootView, id);
      if (imageVar == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSurfaceArtLookBinding((ConstraintLayout) rootView, imageVar);
    }
    // Converts the failed id into its resource name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
