/*
 * Wraps an inflated fragment_profile_picture_full_screen tree whose root is a ConstraintLayout. It
 * exposes one image view for the picture and a second image view that the layout names button. The
 * inflate methods inflate the layout and then call bind, which looks up both children in order.
 * bind throws, naming the first missing id, if either child is absent. Once built, the binding
 * always refers to those same three views.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout fragment_profile_picture_full_screen: the root and the child views the code reads.
 */
public final class FragmentProfilePictureFullScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewFullScreenProfilePicture;

  @NonNull
  public final ImageView button;

  /**
   * Stores the views as given; only bind checks that they exist.
   */
  public FragmentProfilePictureFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewFullScreenProfilePicture, @NonNull ImageView button) {
    this.rootView = rootView;
    this.imageViewFullScreenProfilePicture = imageViewFullScreenProfilePicture;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePictureFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePictureFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; attaching is done separately so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_profile_picture_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePictureFullScreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // The labeled block lets any lookup exit early with id set to the failing view's id.
    missingId: {
      id = R.id.imageViewFullScreenProfilePicture;
      ImageView imageViewFullScreenProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFullScreenProfilePicture == null) {
        break missingId;
      }

      // This id must belong to an ImageView, not a Button, or the generic assignment throws
      // ClassCastException.
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout fails on
      // this cast.
      return new FragmentProfilePictureFullScreenBinding((ConstraintLayout) rootView, imageViewFullScreenProfilePicture, button);
    }
    // If the picture view is missing, the button is never looked up, and only the picture's
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
