package com.cyvira.userprofilev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvira.common.presentation.ui.widgets.NostraTextView;
import com.cyvira.userprofilev2.R;

/**
 * Binding for a game item row with a thumbnail and title; inflate fails rather than return a
 * partial binding.
 */
public final class ItemGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final NostraTextView titleText;

  public ItemGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull NostraTextView titleText) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false so the caller, usually a list adapter, decides when the row joins the
    // parent.
    View root = inflater.inflate(R.layout.item_game, parent, false);
    // Holds the id being looked up so the error after the block can name the first missing view.
    int id;
    // Any break leaves the block with id still set to the view that was not found.
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(root, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title_text;
      NostraTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ItemGameBinding((ConstraintLayout) root, thumbnail, titleText);
    }
    // The resource name makes the error readable, for example naming title_text rather than a raw
    // integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
