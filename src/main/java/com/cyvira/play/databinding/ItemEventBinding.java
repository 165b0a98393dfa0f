/*
 * Binds one event item layout: title and date text plus two images. bind finds the four children
 * by id in order. It either returns them with the ConstraintLayout root or throws a
 * NullPointerException naming the first absent id. inflate is a shortcut that creates the view and
 * then calls bind.
 */
package com.cyvira.play.databinding;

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
import com.cyvira.play.R;

/**
 * View binding for layout item_event: the root and the child views the code reads.
 */
public final class ItemEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final ImageView ivEventImage;

  @NonNull
  public final ImageView ivEventIcon;

  /**
   * Stores the given views without checking them; bind is the path that guarantees all four come
   * from one tree and are non-null.
   */
  public ItemEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEventTitle, @NonNull TextView tvEventDate, @NonNull ImageView ivEventImage, @NonNull ImageView ivEventIcon) {
    this.rootView = rootView;
    this.tvEventTitle = tvEventTitle;
    this.tvEventDate = tvEventDate;
    this.ivEventImage = ivEventImage;
    this.ivEventIcon = ivEventIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters; attachToParent true adds the
    // view afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    // The order of lookups matters only for reporting: if both images are missing, the error names
    // ivEventImage because it is checked first.
    missingId: {
      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.ivEventImage;
      ImageView ivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.ivEventIcon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      return new ItemEventBinding((ConstraintLayout) rootView, tvEventTitle, tvEventDate, ivEventImage, ivEventIcon);
    }
    // getResourceName throws Resources.NotFoundException for an id with no resource, which would
    // replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
