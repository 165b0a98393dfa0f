/*
 * Binds the about-section item layout: a heading, background and logo images, a genre row, a
 * nested list, a description and a second text view. inflate creates the view, and bind resolves
 * the seven children by id. bind returns them together or throws for the first one that is
 * missing. Each binding holds views from the single tree passed to bind, so references from one
 * item never point into another.
 */
package com.cyvira.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvira.play.R;

/**
 * View binding for layout item_about: the root and the child views the code reads.
 */
public final class ItemAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView ivBgAbout;

  @NonNull
  public final ImageView ivGameLogo;

  /**
   * Typed as LinearLayout, so children can be added or removed directly; the binding itself leaves
   * it exactly as inflated.
   */
  @NonNull
  public final LinearLayout llGenres;

  /**
   * A RecyclerView inside an item layout; this binding only finds it and does not configure it.
   */
  @NonNull
  public final RecyclerView rvAbout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMoreText;

  public ItemAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading, @NonNull ImageView ivBgAbout, @NonNull ImageView ivGameLogo, @NonNull LinearLayout llGenres, @NonNull RecyclerView rvAbout, @NonNull TextView tvDescription, @NonNull TextView tvMoreText) {
    this.rootView = rootView;
    this.heading = heading;
    this.ivBgAbout = ivBgAbout;
    this.ivGameLogo = ivGameLogo;
    this.llGenres = llGenres;
    this.rvAbout = rvAbout;
    this.tvDescription = tvDescription;
    this.tvMoreText = tvMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here even though the root is not attached yet;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // Each missed lookup leaves the block through break, and only a full set of seven views
    // reaches the return inside it.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.ivBgAbout;
      ImageView ivBgAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAbout == null) {
        break missingId;
      }

      id = R.id.ivGameLogo;
      ImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.llGenres;
      LinearLayout llGenres = ViewBindings.findChildViewById(rootView, id);
      if (llGenres == null) {
        break missingId;
      }

      id = R.id.rvAbout;
      RecyclerView rvAbout = ViewBindings.findChildViewById(rootView, id);
      if (rvAbout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMoreText;
      TextView tvMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, since any other class fails this cast after all
      // lookups have succeeded.
      return new ItemAboutBinding((ConstraintLayout) rootView, heading, ivBgAbout, ivGameLogo, llGenres, rvAbout, tvDescription, tvMoreText);
    }
    // For example, a layout lacking tvMoreText leaves id at R.id.tvMoreText, and that id's
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
