/*
 * Binds item_quickplay_video: a ConstraintLayout root with a video thumbnail and a view count
 * shown as text beside an icon. The static inflate methods produce the view tree and delegate to
 * bind, which finds the three children beneath the root in a fixed order. A binding is returned
 * only when every child was found; otherwise a NullPointerException carrying the missing id's
 * resource name ends the call.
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
 * View binding for layout item_quickplay_video: the root and the child views the code reads.
 */
public final class ItemQuickplayVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewVideoThumbnail;

  @NonNull
  public final TextView textViewVideoViewsCount;

  @NonNull
  public final ImageView imageViewVideoViewsCount;

  public ItemQuickplayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewVideoThumbnail, @NonNull TextView textViewVideoViewsCount, @NonNull ImageView imageViewVideoViewsCount) {
    this.rootView = rootView;
    this.imageViewVideoThumbnail = imageViewVideoThumbnail;
    this.textViewVideoViewsCount = textViewVideoViewsCount;
    this.imageViewVideoViewsCount = imageViewVideoViewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quickplay_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickplayVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.imageViewVideoThumbnail;
      ImageView imageViewVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.textViewVideoViewsCount;
      // findChildViewById also finds views whose visibility is gone, so hiding either count view
      // in the layout does not break binding; only removing its id does.
      TextView textViewVideoViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoViewsCount == null) {
        break missingId;
      }

      id = R.id.imageViewVideoViewsCount;
      ImageView imageViewVideoViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoViewsCount == null) {
        break missingId;
      }

      return new ItemQuickplayVideoBinding((ConstraintLayout) rootView, imageViewVideoThumbnail, textViewVideoViewsCount, imageViewVideoViewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it, and a layout
    // lacking a required id surfaces as a crash at bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
