/*
 * Gives the profile editing screen typed handles on its back and update controls, the picture
 * picker, the profile image, a progress bar and six text inputs. inflate creates the layout and
 * passes the root to bind. bind resolves all eleven children in one fixed order and builds the
 * holder only when every one is present, so each field of a built instance is non-null. The fields
 * are final and set once, so an instance stays tied to the view tree it was bound to; inflating
 * again yields a separate holder over new views.
 */
package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.userprofilev2.R;

/**
 * View binding for layout fragment_edit_profile: the root and the child views the code reads.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as plain View, so callers get only View methods here unless they cast; the same holds
   * for imgPick.
   */
  @NonNull
  public final View btnUpdate;

  @NonNull
  public final View imgPick;

  @NonNull
  public final ImageView imageViewProfilePicture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText fullNameInput;

  @NonNull
  public final EditText displayNameInput;

  @NonNull
  public final EditText bioInput;

  @NonNull
  public final EditText instaInput;

  @NonNull
  public final EditText fbInput;

  @NonNull
  public final EditText discordInput;

  /**
   * Arguments are positional and six of them are EditText, so a call that swaps two inputs still
   * compiles and wires the fields to the wrong views; bind passes them in field order.
   */
  public FragmentEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull View btnUpdate, @NonNull View imgPick, @NonNull ImageView imageViewProfilePicture, @NonNull ProgressBar progressBar, @NonNull EditText fullNameInput, @NonNull EditText displayNameInput, @NonNull EditText bioInput, @NonNull EditText instaInput, @NonNull EditText fbInput, @NonNull EditText discordInput) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.imgPick = imgPick;
    this.imageViewProfilePicture = imageViewProfilePicture;
    this.progressBar = progressBar;
    this.fullNameInput = fullNameInput;
    this.displayNameInput = displayNameInput;
    this.bioInput = bioInput;
    this.instaInput = instaInput;
    this.fbInput = fbInput;
    this.discordInput = discordInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a parent until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching keeps the returned view as the layout root for bind,
    // while the parent still provides layout params. Attaching is then done explicitly, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      // Lookups stop at the first miss. With btnBack and btnUpdate present but imgPick absent, id
      // ends as imgPick, the break skips the remaining eight lookups, and the exception names
      // imgPick.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      View btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.imgPick;
      View imgPick = ViewBindings.findChildViewById(rootView, id);
      if (imgPick == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePicture;
      ImageView imageViewProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePicture == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fullNameInput;
      EditText fullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInput == null) {
        break missingId;
      }

      id = R.id.displayNameInput;
      EditText displayNameInput = ViewBindings.findChildViewById(rootView, id);
      if (displayNameInput == null) {
        break missingId;
      }

      id = R.id.bioInput;
      EditText bioInput = ViewBindings.findChildViewById(rootView, id);
      if (bioInput == null) {
        break missingId;
      }

      id = R.id.instaInput;
      EditText instaInput = ViewBindings.findChildViewById(rootView, id);
      if (instaInput == null) {
        break missingId;
      }

      id = R.id.fbInput;
      EditText fbInput = ViewBindings.findChildViewById(rootView, id);
      if (fbInput == null) {
        break missingId;
      }

      id = R.id.discordInput;
      EditText discordInput = ViewBindings.findChildViewById(rootView, id);
      if (discordInput == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnBack, btnUpdate, imgPick, imageViewProfilePicture, progressBar, fullNameInput, displayNameInput, bioInput, instaInput, fbInput, discordInput);
    }
    // getResources().getResourceName turns the numeric id into its package:type/entry form for the
    // message, and throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
